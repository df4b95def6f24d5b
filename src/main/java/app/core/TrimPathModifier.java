package app.core;

/**
 * Rounds the sharp corners of a shape by cornerRadius. shapeData keeps the last output for reuse.
 */
public final class TrimPathModifier {
    public BaseKeyframeAnimation cornerRadius;
    public ShapeData shapeData;

    /**
     * Wraps index into 0 to size - 1, so -1 gives the last index.
     */
    public static int wrapIndex(int index, int size) {
        return Math.floorMod(index, size);
    }
}
