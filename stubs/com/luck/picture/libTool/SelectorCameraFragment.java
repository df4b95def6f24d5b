// Stand-in for the private PictureSelector fork (com.luck.picture.libTool), not served by any registry: only what the app calls.
package com.luck.picture.libTool;

import com.luck.picture.libTool.base.BaseSelectorFragment;

/**
 * Selector screen that only takes pictures.
 */
public class SelectorCameraFragment extends BaseSelectorFragment {

    public void openSelectedCamera() {
        openImageCamera();
    }
}
