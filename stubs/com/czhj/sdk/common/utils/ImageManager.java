// Stand-in for the Sigmob common library (com.czhj.sdk), not served by any registry: only what the app calls.
package com.czhj.sdk.common.utils;

public class ImageManager {
    public interface BitmapLoadedListener {
        void onBitmapLoadFailed();
    }
}
