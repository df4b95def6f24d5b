// Stand-in for the private PictureSelector fork (com.luck.picture.libTool), not served by any registry: only what the app calls.
package com.luck.picture.libTool.widget;

import android.view.View;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Slide selection over a RecyclerView's items with auto scroll near its edges. The auto scroll
 * step (app.core.TaskDispatcher case 10) is {@link #autoScroll}; it scrolls {@link #recyclerView} by up to {@link #maxScrollStep}
 * and extends the selection to the item under the last pointer ({@link #lastX}, {@link #lastY}).
 */
public class SlideSelectTouchListener {
    /** The auto scroller; null until scrolling starts. */
    public OverScroller scroller;
    /** The scroll step asked for; negative scrolls up. */
    public int scrollStep;
    /** The largest scroll step. */
    public int maxScrollStep;
    /** The list being selected in. */
    public RecyclerView recyclerView;
    /** The last pointer position; Float.MIN_VALUE when unknown. */
    public float lastX = Float.MIN_VALUE;
    public float lastY = Float.MIN_VALUE;
    /** The auto scroll step, posted on each animation frame while scrolling. */
    public Runnable autoScroll;
    /** Adapter position of the last item of the selection; -1 when none. */
    public int end = -1;

    /** Extends the selection to the item under (x, y), if there is one. */
    public void selectItemUnder(RecyclerView recyclerView, float x, float y) {
        View child = recyclerView.findChildViewUnder(x, y);
        int position = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
        if (position != RecyclerView.NO_POSITION) {
            end = position;
        }
    }
}
