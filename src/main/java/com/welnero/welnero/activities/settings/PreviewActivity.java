/*
 * Shows a chat wallpaper preview, with sample sender and receiver messages over a swipeable pager,
 * and saves the chosen wallpaper for the signed-in user. A newInstance method puts the background
 * type and start page into the intent; onCreate reads them back and preparePreview picks the list
 * the pager shows. The set-wallpaper button either writes a color or template name straight to the
 * database, or first uploads a custom image to Firebase Storage and writes its download URL.
 */
package com.welnero.welnero.activities.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.settings.PreviewPagerAdapter;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.Constants;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class PreviewActivity extends BaseActivity {

    /**
     * Its uid keys the database entry that saveWallpaper overwrites.
     */
    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    /**
     * Intent extra keys shared by the newInstance methods and onCreate, so both sides must use the
     * same constants.
     */
    private static final String BACKGROUND_TYPE = "background_type";
    private static final String ITEM_POSITION = "item_position";
    private static final String CUSTOM_IMAGE = "custom_image";

    /**
     * Backing lists for the color and template pages; customImages is replaced in onCreate by the
     * intent's list, which is null when that extra was not sent.
     */
    private final List<String> colorList = Constants.colorList;
    private final List<String> imageList = Constants.imageList;
    private List<String> customImages = new ArrayList<>();

    private PreviewPagerAdapter pagerAdapter;

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.tvSenderTime)
    TextView messageSenderTime;
    @BindView(R.id.tvReceiverTime)
    TextView messagereceiverTime;
    @BindView(R.id.senderText)
    TextView senderText;
    @BindView(R.id.tv_receiver_text)
    TextView receiverText;

    private String backgroundType;
    private int itemPosition;

    @BindView(R.id.vp_wallpaper_preview)
    ViewPager previewPager;
    @BindView(R.id.receiver_guideline)
    Guideline guideline;
    @BindView(R.id.receiver_image)
    CircleImageView receiverImage;

    /**
     * Opens the preview of a built-in color or template at the given page without waiting for a
     * result; imageName is not put into the intent.
     */
    public static void newInstance(Context context, String backgroundType, String imageName, int itemPosition) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra(BACKGROUND_TYPE, backgroundType);
        intent.putExtra(ITEM_POSITION, itemPosition);
        context.startActivity(intent);
    }

    /**
     * Opens the preview of user-picked images and expects a result under Helper.WALLPAPER; the
     * entries are local file paths, since uploadFile builds a File from the selected one.
     */
    public static void newInstance(Activity activity, ArrayList<String> images) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra(BACKGROUND_TYPE, "customImage");
        intent.putExtra(ITEM_POSITION, 0);
        intent.putExtra(CUSTOM_IMAGE, images);
        activity.startActivityForResult(intent, Helper.WALLPAPER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.preview).setBackEnabled(true, null);

        itemPosition = getIntent().getIntExtra(ITEM_POSITION, 0);
        backgroundType = getIntent().getStringExtra(BACKGROUND_TYPE);
        customImages = getIntent().getStringArrayListExtra(CUSTOM_IMAGE);

        // Adjusts the receiver guideline and hides the receiver avatar before the sample texts are
        // filled in.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
        params.guidePercent = 0.7f; // 70% // range: 0 <-> 1
        guideline.setLayoutParams(params);
        receiverImage.setVisibility(View.GONE);

        messageSenderTime.setText(getResources().getString(R.string.preview_time));
        messagereceiverTime.setText(getResources().getString(R.string.preview_time));
        senderText.setText(getResources().getString(R.string.preview_message));
        receiverText.setText(getResources().getString(R.string.preview_message));

        preparePreview();
    }

    /**
     * Must run after backgroundType and itemPosition are read from the intent. A null
     * backgroundType throws NullPointerException at the switch, and an unknown type matches no
     * case, so the adapter gets no list here.
     */
    private void preparePreview() {
        pagerAdapter = new PreviewPagerAdapter(this);
        pagerAdapter.setBackgroundType(backgroundType);

        switch (backgroundType) {
            case "color":
                pagerAdapter.setItemList(colorList);
                break;
            case "templateImage":
                pagerAdapter.setItemList(imageList);
                break;
            case "customImage":
                // The custom list always opens on its first image, whatever position the intent
                // carried.
                itemPosition = 0;
                pagerAdapter.setItemList(customImages);
                break;
        }

        // The adapter is attached before setCurrentItem so the requested page exists; for example
        // itemPosition 3 on the color list opens on the fourth color.
        previewPager.setAdapter(pagerAdapter);
        previewPager.setCurrentItem(itemPosition);
    }

    @OnClick(R.id.set_wallpaper)
    protected void setWallpaper() {
        // The saved item is the page showing when the button is pressed, not the page the screen
        // opened on.
        String item = pagerAdapter.getItemAtPosition(previewPager.getCurrentItem());

        // All four keys are present because setValue replaces the whole entry, and keys left null
        // are removed. Switching from an image to a color therefore drops the old image fields.
        HashMap<String, Object> map = new HashMap<String, Object>() {{
            put(FireKey.ChatWallpaper.hexColor, null);
            put(FireKey.ChatWallpaper.imageUrl, null);
            put(FireKey.ChatWallpaper.imageName, null);
            put(FireKey.ChatWallpaper.type, backgroundType);
        }};

        switch (backgroundType) {
            case "color":
                map.put(FireKey.ChatWallpaper.hexColor, item);
                saveWallpaper(map);
                break;
            case "templateImage":
                map.put(FireKey.ChatWallpaper.imageName, item);
                saveWallpaper(map);
                break;
            // Here the item is a local path, so the map is saved only after the upload yields a
            // download URL.
            case "customImage":
                uploadFile(item, map);
                break;
        }
    }

    /**
     * Overwrites the current user's entry under the chat wallpapers node. On failure the screen
     * stays open with a toast and a logged message; on success it returns result code 200 and
     * finishes.
     */
    private void saveWallpaper(HashMap<String, Object> map) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.chatWallpapers)
                .child(mAuth.getUid()).setValue(map, (databaseError, databaseReference) -> {
            if (databaseError != null) {
                Toast.makeText(this, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                Log.e(PreviewActivity.class.getSimpleName(), databaseError.getMessage());
            } else {
                setResult(200);
                finish();
            }
        });
    }

    /**
     * Uploads under a random UUID name at the storage root, so every upload creates a new object,
     * always tagged image/jpeg. Success leads to a second request for the download URL; a failure
     * in either step shows the same toast and saves nothing.
     */
    private void uploadFile(String path, HashMap<String, Object> map) {
        Uri file = Uri.fromFile(new File(path));
        StorageReference storageRef = FirebaseStorage.getInstance().getReference();
        String fileName = UUID.randomUUID().toString();

        StorageMetadata metadata = new StorageMetadata.Builder()
                .setContentType("image/jpeg")
                .build();
        UploadTask uploadTask = storageRef.child(fileName).putFile(file, metadata);
        uploadTask.addOnFailureListener(e -> {
            Toast.makeText(this, "Unable to upload image. Please try again.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }).addOnSuccessListener(taskSnapshot -> {
            taskSnapshot.getStorage().getDownloadUrl().addOnSuccessListener(uri -> {
                map.put(FireKey.ChatWallpaper.imageUrl, uri.toString());
                saveWallpaper(map);
            }).addOnFailureListener(e -> {
                Toast.makeText(this, "Unable to upload image. Please try again.", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            });
        });
    }
}
