package app.core;

public final class FloatArith {

    /**
     * (a - b) * t + c. With c equal to b this moves from b toward a by the fraction t.
     */
    public static float scaleDiffAdd(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }
}
