/*
 * Holds the three image views of an ad layout: main image, extra image and close button.
 */
package app.core;

import android.widget.ImageView;

public final class AdImageViews extends ViewHolderBase {
    public ImageView adImage;
    public ImageView extraImage;
    public ImageView closeButton;
}
