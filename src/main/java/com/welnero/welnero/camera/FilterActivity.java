package com.welnero.welnero.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Last step for a photo from the camera or the gallery: shows it upright and, on Done, saves that
 * upright copy as a JPEG and returns its path under "media_path".
 */
public class FilterActivity extends BaseActivity {

    private static final String IMAGE_PATH = "image_path";
    private static final String IMAGE_URI = "image_uri";

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.filter_image)
    ImageView filterImage;

    private Bitmap bitmap;

    /**
     * A photo picked from the gallery, given by its content uri.
     */
    public static void newInstance(Activity activity, Uri uri, int requestCode) {
        Intent intent = new Intent(activity, FilterActivity.class);
        intent.putExtra(IMAGE_URI, uri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A photo just taken, given by its file path.
     */
    public static void newInstance(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, FilterActivity.class);
        intent.putExtra(IMAGE_PATH, path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.title_filter)
                .setRightText(R.string.done, this::returnImage)
                .setBackEnabled(true, null);

        // EXIF rotation is applied here, so the returned copy is upright whatever the source.
        try {
            String path = getIntent().getStringExtra(IMAGE_PATH);
            Uri uri = getIntent().getParcelableExtra(IMAGE_URI);
            if (path != null) bitmap = BitmapUtils.getBitmapFromPath(path);
            else if (uri != null) bitmap = BitmapUtils.getBitmapFromGallery(this, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap == null) {
            Toast.makeText(this, getString(R.string.error_load_image), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        filterImage.setImageBitmap(bitmap);
    }

    private void returnImage() {
        File file = new File(getExternalFilesDir(null), System.currentTimeMillis() + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.error_load_image), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("media_path", file.getPath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
