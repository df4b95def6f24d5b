/*
 * Static entry point that forwards an ImageView and URL to one shared ImageLoader.
 */
package app.core;

import android.widget.ImageView;

public abstract class ImageLoadHelper {

    public static final ImageLoader Companion = new ImageLoader();

    public static final void loadImage(ImageView target, String url) {
        Companion.load(target, url);
    }
}
