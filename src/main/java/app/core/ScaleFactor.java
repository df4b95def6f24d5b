/*
 * Mutable horizontal and vertical scale pair that defaults to 1 by 1. toString gives forms like
 * "2.0x1.5".
 */
package app.core;

public final class ScaleFactor {
    public float scaleX;
    public float scaleY;

    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public ScaleFactor() {
        this(1.0f, 1.0f);
    }

    @Override
    public final String toString() {
        return this.scaleX + "x" + this.scaleY;
    }
}
