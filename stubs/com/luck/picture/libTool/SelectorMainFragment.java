// Stand-in for the private PictureSelector fork (com.luck.picture.libTool), not served by any registry: only what the app calls.
package com.luck.picture.libTool;

import android.widget.ImageView;

import com.luck.picture.libTool.base.BaseSelectorFragment;
import com.luck.picture.libTool.config.SelectorConfig;

/**
 * The selector's album grid screen.
 */
public class SelectorMainFragment extends BaseSelectorFragment {
    public final SelectorConfig config = new SelectorConfig();
    /** The arrow next to the album title. */
    public ImageView titleArrow;

    /** Starts loading the media; the stand-in has no media loader. */
    public void loadMedia() {
    }
}
