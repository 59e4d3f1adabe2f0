/*
 * Camera screen opened for a result, with capture controls for HDR, flash, facing and
 * picture/video mode, plus a gallery picker. The caller's request code is both the
 * startActivityForResult code and an intent extra, and onCreate uses it to hide the mode toggle or
 * to close the screen. Photos are saved as JPEG and sent to FilterActivity; the filtered path, or
 * a recorded video's path, goes back to the caller under the "media_path" key. Gallery images also
 * pass through FilterActivity. The media file and the recording flag are shared between the
 * shutter handler and the camera listener callbacks.
 */
package com.welnero.welnero.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.Mode;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.BaseActivity;

import java.io.File;

public class CameraActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Public request codes that callers pass to newInstance. PROFILE_REQUEST_CODE and
     * WALLPAPER_REQUEST_CODE also make the screen picture-only.
     */
    public static final int PROFILE_REQUEST_CODE = 1101;
    public static final int WALLPAPER_REQUEST_CODE = 1100;
    public static final int CHAT_REQUEST_CODE = 1110;
    public static final int GROUP_REQUEST_CODE = 1011;
    public static final int STORY_REQUEST_CODE = 1000;
    public static final int CAMERA_REQUEST_CODE = 1111;
    /**
     * Codes for the results this activity waits on itself: the gallery picker and the
     * FilterActivity round trip.
     */
    private static final int GALLERY_PICK_REQUEST = 100;
    private static final String INTENT_REQUEST_CODE = "request_code";
    private static final int FILTER_REQUEST = 10;

    @BindView(R.id.camera)
    CameraView cameraView;

    @BindView(R.id.hdr)
    ImageView btnHdr;
    @BindView(R.id.flash)
    ImageView btnFlash;
    @BindView(R.id.facing)
    ImageView btnFacing;
    @BindView(R.id.shutter)
    ImageView btnShutter;
    @BindView(R.id.change_mode)
    ImageView btnChangeMode;
    @BindView(R.id.photo_library)
    ImageView btnPhotoLibrary;
    @BindView(R.id.video_counter)
    TextView infoRecording;

    // captured media file and the directory it is saved in
    private File media, parent;

    // whether a video is currently being recorded
    private boolean isTakingVideo = false;

    // Launch new activity for result of camera
    public static void newInstance(Context context, int request) {
        // The cast below needs an Activity context. A request of 0 closes the screen in onCreate,
        // because 0 is also the default read back there.
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(INTENT_REQUEST_CODE, request);
        ((Activity) context).startActivityForResult(intent, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);

        // Reads 0 if the activity was started without the extra, and setupCamera treats that as a
        // reason to finish.
        setupCamera(getIntent().getIntExtra(INTENT_REQUEST_CODE, 0));
        initComponents();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled. A cancelled pick or filter leaves
        // the camera screen open.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == GALLERY_PICK_REQUEST) {
                if (data.getData() != null && data.getData().getPath() != null) {
                    // Images go through the filter first. Anything else is returned at once as the
                    // URI's path component.
                    if (isImage(data.getData())) FilterActivity.newInstance(this, data.getData(), FILTER_REQUEST);
                    else returnResult(data.getData().getPath());
                } else {
                    Toast.makeText(this, "Unable to load file from gallery.", Toast.LENGTH_SHORT).show();
                }
            } else if(requestCode == FILTER_REQUEST) returnResult(data.getStringExtra("media_path"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is opened while the screen is visible, closed on pause, and destroyed with
        // the activity, so it isn't held in the background.
        cameraView.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraView.destroy();
    }

    @Override
    public void onClick(View view) {
        // The listeners for these ids are set in initComponents. Any other id is ignored.
        switch (view.getId()) {
            case R.id.hdr:
                toggleHdr();
                break;
            case R.id.flash:
                handleFlash();
                break;
            case R.id.facing:
                toggleCameraFacing();
                break;
            case R.id.shutter:
                handleShutter();
                break;
            case R.id.change_mode:
                toggleCameraMode();
                break;
            case R.id.photo_library:
                getFromPhotoLibrary();
                break;
        }
    }

    // initialize all components
    private void initComponents() {
        // Captured files are written into the app-specific external files directory.
        // getExternalFilesDir returns null when shared storage is unavailable.
        parent = getExternalFilesDir(null);

        btnHdr.setOnClickListener(this);
        btnFlash.setOnClickListener(this);
        btnFacing.setOnClickListener(this);
        btnShutter.setOnClickListener(this);
        btnChangeMode.setOnClickListener(this);
        btnPhotoLibrary.setOnClickListener(this);
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(cameraListener);
    }

    private void setupCamera(int request) {
        // finish() only schedules the close, so the lines after it and initComponents still run.
        if (request == 0) finish();
        // These two requests hide the mode toggle, so the camera stays in its current mode.
        if (request == PROFILE_REQUEST_CODE || request == WALLPAPER_REQUEST_CODE) btnChangeMode.setVisibility(View.GONE);
    }

    // this function will check if the url is image or video
    private boolean isImage(Uri uri) {
        String mimeType = this.getContentResolver().getType(uri);
        // For example, "image/jpeg" counts as an image and "video/mp4" does not. An unknown type
        // (null) is treated as not an image.
        return mimeType != null && mimeType.contains("image");
    }

    // return result back to activity
    private void returnResult(String path) {
        // Uses the same key that the FilterActivity reply is read with in onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("media_path", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    // handle flash on click
    private void handleFlash() {
        // Each tap moves OFF to ON to AUTO to TORCH and back to OFF. Any other current value
        // resets to OFF, and the icon is changed to match.
        Flash flash = cameraView.getFlash();
        if (flash == Flash.OFF) {
            cameraView.setFlash(Flash.ON);
            btnFlash.setImageDrawable(getDrawable(R.drawable.ic_flash_on_white_24dp));
        } else if (flash == Flash.ON) {
            cameraView.setFlash(Flash.AUTO);
            btnFlash.setImageDrawable(getDrawable(R.drawable.ic_flash_auto_white_24dp));
        } else if (flash == Flash.AUTO) {
            cameraView.setFlash(Flash.TORCH);
            btnFlash.setImageDrawable(getDrawable(R.drawable.ic_flare_white_24dp));
        } else {
            cameraView.setFlash(Flash.OFF);
            btnFlash.setImageDrawable(getDrawable(R.drawable.ic_flash_off_white_24dp));
        }
    }

    // handle hdr on click
    private void toggleHdr() {
        if (cameraView.getHdr() == Hdr.OFF) {
            cameraView.setHdr(Hdr.ON);
            btnHdr.setImageDrawable(getDrawable(R.drawable.ic_hdr_on_white_24dp));
        } else {
            cameraView.setHdr(Hdr.OFF);
            btnHdr.setImageDrawable(getDrawable(R.drawable.ic_hdr_off_white_24dp));
        }
    }

    // handle facing on click
    private void toggleCameraFacing() {
        if (cameraView.getFacing() == Facing.BACK) {
            cameraView.setFacing(Facing.FRONT);
            btnFacing.setImageDrawable(getDrawable(R.drawable.ic_camera_front_white_24dp));
        } else {
            cameraView.setFacing(Facing.BACK);
            btnFacing.setImageDrawable(getDrawable(R.drawable.ic_camera_rear_white_24dp));
        }
    }

    // handle change camera mode on click of change
    private void toggleCameraMode() {
        // The mode is locked while recording, so a video in progress can't be cut off by switching
        // to picture mode.
        if (isTakingVideo) return;
        if (cameraView.getMode() == Mode.PICTURE) {
            cameraView.setMode(Mode.VIDEO);
            btnChangeMode.setImageDrawable(getDrawable(R.drawable.ic_camera_enhance_white_24dp));
        } else {
            cameraView.setMode(Mode.PICTURE);
            btnChangeMode.setImageDrawable(getDrawable(R.drawable.ic_videocam_white_24dp));
        }
    }

    // get image from photo library on click of photo library icon
    private void getFromPhotoLibrary() {
        // Asks for READ_EXTERNAL_STORAGE first. When a rationale would be shown, the request
        // simply goes on, and a denial only shows a toast.
        Dexter.withContext(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        // The picker is limited to images in external storage. The result arrives
                        // in onActivityResult under GALLERY_PICK_REQUEST.
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, GALLERY_PICK_REQUEST);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(getApplicationContext(), "Permission is not granted!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    // handle picture and video capture
    private void handleShutter() {
        // In picture mode the result comes later through onPictureTaken. In video mode the same
        // button starts or stops recording.
        if (cameraView.getMode() == Mode.PICTURE) {
            cameraView.takePicture();
        } else {
            if (isTakingVideo) cameraView.stopVideo();
            else {
                // The file name is the current time in milliseconds plus ".mp4". handleVideo later
                // returns this file.
                media = new File(parent, System.currentTimeMillis() + ".mp4");
                cameraView.takeVideoSnapshot(media);
            }
            // Flipped after each start or stop call, so it tracks recording state and blocks
            // toggleCameraMode in the meantime.
            isTakingVideo = !isTakingVideo;
        }
    }

    private void handlePicture(PictureResult result) {
        // The JPEG goes into the same directory with a millisecond name. The callback gets null if
        // saving fails, and then the screen simply stays open.
        media = new File(parent, System.currentTimeMillis() + ".jpeg");
        result.toFile(media, file -> {
            if (file == null) return;
            FilterActivity.newInstance(this, file.getPath(), FILTER_REQUEST);
        });
    }

    public void handleVideo() {
        // media is set when recording starts, so a null here means no video file was ever
        // prepared.
        if (media == null) return;
        returnResult(media.getPath());
    }

    // camera listener for camera events
    private CameraListener cameraListener = new CameraListener() {
        @Override
        public void onPictureTaken(PictureResult result) {
            handlePicture(result);
        }

        @Override
        public void onVideoTaken(VideoResult result) {
            handleVideo();
        }

        // Every other control is hidden during recording and restored when it ends, so only the
        // shutter and the recording label remain.
        @Override
        public void onVideoRecordingStart() {
            btnHdr.setVisibility(View.GONE);
            btnFlash.setVisibility(View.GONE);
            btnFacing.setVisibility(View.GONE);
            btnChangeMode.setVisibility(View.GONE);
            btnPhotoLibrary.setVisibility(View.GONE);
            infoRecording.setVisibility(View.VISIBLE);
        }

        @Override
        public void onVideoRecordingEnd() {
            infoRecording.setVisibility(View.GONE);
            btnHdr.setVisibility(View.VISIBLE);
            btnFlash.setVisibility(View.VISIBLE);
            btnFacing.setVisibility(View.VISIBLE);
            btnChangeMode.setVisibility(View.VISIBLE);
            btnPhotoLibrary.setVisibility(View.VISIBLE);
        }
    };

}
