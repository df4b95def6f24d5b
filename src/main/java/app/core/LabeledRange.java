/*
 * Immutable label with a start and an end value; start is not checked against end.
 */
package app.core;

public final class LabeledRange {
    public final String label;
    public final float end;
    public final float start;

    public LabeledRange(String label, float start, float end)
    {
        this.label = label;
        this.end = end;
        this.start = start;
    }

}
