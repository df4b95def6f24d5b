/*
 * Mutable bag of target, scale, rotation, pivot, alpha and tag values.
 */
package app.core;

public final class TransformState {
    public Object target;
    public float scaleX;
    public float scaleY;
    public float rotation;
    public float pivot;
    public Object tag;
    public float alpha;
}
