/*
 * Mutable carrier for a captured picture: the encoded bytes, their format, rotation, mirroring,
 * EXIF data and optional location.
 */
package app.core;

import android.location.Location;

import com.otaliastudios.cameraview.controls.PictureFormat;

public final class PictureResult {
    public Location location;
    public boolean mirrored;
    public ExifData exif;
    public int rotation;
    public byte[] data;
    public PictureFormat format;
}
