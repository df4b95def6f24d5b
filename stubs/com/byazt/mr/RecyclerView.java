// Stand-in for com.byazt.mr.RecyclerView (an obfuscated RecyclerView build no registry serves): only what the app calls.
package com.byazt.mr;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }

    /** The label the view adds to its error messages: itself, its adapter, layout and context. */
    public String v() {
        return " " + super.toString() + ", adapter:" + getAdapter() + ", layout:" + getLayoutManager() + ", context:" + getContext();
    }
}
