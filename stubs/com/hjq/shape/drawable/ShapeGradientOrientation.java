// Stand-in for ShapeView (com.hjq.shape), not served by any registry: only what the app calls.
package com.hjq.shape.drawable;

/** The direction of a shape's gradient; the app names this type only. */
public enum ShapeGradientOrientation {
}
