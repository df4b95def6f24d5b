package app.core;

/**
 * EXIF metadata of a taken picture.
 */
public final class ExifData {
}
