/*
 * Routes runtime permission results back to one of three selector fragments; kind names the type
 * the stored fragment is cast to: 0 camera, 1 main, any other value system. A grant hides the
 * permission explanation and then continues that fragment's action, while a denial hands the
 * denied permissions to the fragment.
 */
package app.core;

import com.luck.picture.libTool.SelectorCameraFragment;
import com.luck.picture.libTool.SelectorMainFragment;
import com.luck.picture.libTool.SelectorSystemFragment;
import com.luck.picture.libTool.base.BaseSelectorFragment;

/**
 * PermissionResultListener - Callback that handles permission grant/deny results.
 * Used as the callback for requesting runtime permissions in image selector fragments.
 */
public final class PermissionResultListener implements SelectorPermissionCallback {
    /**
     * Must match the fragment's runtime class, or the casts in both callbacks throw
     * ClassCastException.
     */
    public final int kind;
    public final BaseSelectorFragment fragment;
    /**
     * The requested permissions: reported as denied by kind 1 and the default branch, and passed
     * to showPermissionExplain on a grant for every kind.
     */
    public final String[] permissions;

    public PermissionResultListener(BaseSelectorFragment fragment, String[] permissions, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.permissions = permissions;
    }

    @Override
    public final void onDenied() {
        switch (kind) {
            case 0: {
                SelectorCameraFragment camera = (SelectorCameraFragment) fragment;
                // The camera branch reports only the write-storage permission as denied, not the
                // stored array.
                camera.handlePermissionDenied(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                break;
            }
            case 1: {
                SelectorMainFragment main = (SelectorMainFragment) fragment;
                main.handlePermissionDenied(permissions);
                break;
            }
            default: {
                // Any kind other than 0 or 1 lands here, so the fragment must then be a
                // SelectorSystemFragment.
                SelectorSystemFragment system = (SelectorSystemFragment) fragment;
                system.handlePermissionDenied(permissions);
                break;
            }
        }
    }

    @Override
    public final void onGranted() {
        // Each branch calls showPermissionExplain(false, permissions) first, then its own follow-up:
        // opening the camera, loading the media, or opening the system album.
        switch (kind) {
            case 0: {
                SelectorCameraFragment camera = (SelectorCameraFragment) fragment;
                camera.showPermissionExplain(false, permissions);
                camera.openSelectedCamera();
                break;
            }
            case 1: {
                SelectorMainFragment main = (SelectorMainFragment) fragment;
                main.showPermissionExplain(false, permissions);
                main.loadMedia();
                break;
            }
            default: {
                SelectorSystemFragment system = (SelectorSystemFragment) fragment;
                system.showPermissionExplain(false, permissions);
                system.openSystemAlbum();
                break;
            }
        }
    }
}
