/*
 * Immutable pair of a SelectorSelectActivity and an int position, both set once in the
 * constructor.
 */
package app.core;

import com.garrilix.tool2.base.module.privacyFolder2.SelectorSelectActivity;

public final class SelectorSelectTarget {
    public final SelectorSelectActivity activity;
    public final int position;

    public SelectorSelectTarget(SelectorSelectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
