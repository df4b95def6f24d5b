// Stand-in for ShapeView (com.hjq.shape), not served by any registry: only what the app calls.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView declared in layouts; the shape_* attributes are not drawn by this stand-in. */
public class ShapeTextView extends TextView {
    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
