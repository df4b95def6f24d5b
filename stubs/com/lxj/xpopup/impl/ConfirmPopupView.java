// Stand-in for the XPopup library (com.lxj.xpopup), not served by any registry: only what the app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A centred confirm popup on the caller's layout. The layout's TextViews with the ids tv_title,
 * tv_content, tv_cancel and tv_confirm get the texts below; confirm calls {@link #confirmListener} and both
 * buttons dismiss the popup.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final int layoutId;
    /** Title. */
    public CharSequence title;
    /** Message. */
    public CharSequence content;
    /** Set to null by the app; not read here. */
    public CharSequence hint;
    /** Cancel button text; empty keeps the layout's. */
    public CharSequence cancelText;
    /** Confirm button text; empty keeps the layout's. */
    public CharSequence confirmText;
    public OnConfirmListener confirmListener;
    /** Hides the cancel button. */
    public boolean isHideCancel;

    public ConfirmPopupView(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    @Override
    protected void onCreate() {
        setText("tv_title", title);
        setText("tv_content", content);
        TextView cancel = setText("tv_cancel", cancelText);
        TextView confirm = setText("tv_confirm", confirmText);
        if (cancel != null) {
            cancel.setOnClickListener(v -> dismiss());
            if (isHideCancel) cancel.setVisibility(View.GONE);
        }
        if (confirm != null) {
            confirm.setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                dismiss();
            });
        }
    }

    private TextView setText(String idName, CharSequence text) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        TextView view = id == 0 ? null : popupImplView.findViewById(id);
        if (view != null && text != null && text.length() > 0) view.setText(text);
        return view;
    }
}
