// Stand-in for the private PictureSelector fork (com.luck.picture.libTool), not served by any registry: only what the app calls.
package com.luck.picture.libTool.base;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * Base of the selector screens: permission results and the system camera.
 */
public class BaseSelectorFragment extends Fragment {
    public static final int REQUEST_CAMERA = 909;

    /** Whether the explanation of the asked permissions is showing. */
    public boolean permissionExplainShowing;

    /**
     * Sends the user to the app's settings page, where denied permissions can be granted.
     */
    public void handlePermissionDenied(String[] permissions) {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null)));
    }

    /**
     * Shows or hides the explanation of why the permissions are asked.
     */
    public void showPermissionExplain(boolean show, String[] permissions) {
        permissionExplainShowing = show;
    }

    /** Records a video with the system camera. */
    public void openVideoCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_CAMERA);
    }

    /** Takes a picture with the system camera. */
    public void openImageCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }
}
