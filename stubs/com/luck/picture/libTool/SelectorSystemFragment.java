// Stand-in for the private PictureSelector fork (com.luck.picture.libTool), not served by any registry: only what the app calls.
package com.luck.picture.libTool;

import android.content.Intent;

import com.luck.picture.libTool.base.BaseSelectorFragment;

/**
 * Selector screen that picks through the system album.
 */
public class SelectorSystemFragment extends BaseSelectorFragment {
    public static final int REQUEST_ALBUM = 910;

    public void openSystemAlbum() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM);
    }
}
