// Stand-in for the XPopup library (com.lxj.xpopup), not served by any registry: only what the app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/** A centred spinner with a text below it. */
public class LoadingPopupView extends CenterPopupView {
    /** When set, the next hide of the text skips its transition (the app clears it). */
    public boolean skipNextTransition;
    /** The text under the spinner. */
    public TextView textView;
    private LinearLayout container;

    public LoadingPopupView(Context context) {
        super(context);
    }

    /** The layout holding the spinner and the text, for transitions. */
    public static ViewGroup getContainer(LoadingPopupView view) {
        return view.container;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(new ProgressBar(getContext()));
        textView = new TextView(getContext());
        container.addView(textView);
        popupContentView.addView(container);
    }
}
