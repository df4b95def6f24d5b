/*
 * Holds a captured picture's bytes, format and rotation. The byte array reference is shared with
 * the source result, not copied.
 */
package app.core;

import com.otaliastudios.cameraview.controls.PictureFormat;

public final class PictureSnapshot {
    public final byte[] data;
    public final PictureFormat format;
    public final int orientation;

    public PictureSnapshot(PictureResult pictureResult) {
        this.orientation = pictureResult.rotation;
        this.data = pictureResult.data;
        this.format = pictureResult.format;
    }
}
