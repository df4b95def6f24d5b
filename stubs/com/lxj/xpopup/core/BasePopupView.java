// Stand-in for the XPopup library (com.lxj.xpopup), not served by any registry: only what the app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup shown in its own full-window, transparent {@link Dialog}: this view fills the dialog,
 * {@link #popupContentView} holds the inflated {@link #getImplLayoutId()} layout
 * ({@link #popupImplView}). initPopupContent() and onCreate() run once, when the popup is first
 * attached to the window.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    public Dialog dialog;
    public FrameLayout popupContentView;
    public View popupImplView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() { return 0; }

    /** Upper bound of the content's width in px; 0 means none. */
    protected int getMaxWidth() { return 0; }

    /** Upper bound of the content's height in px; 0 means none. */
    protected int getMaxHeight() { return 0; }

    protected int getPopupWidth() { return popupInfo.popupWidth; }

    protected int getPopupHeight() { return popupInfo.popupHeight; }

    /** Where the content sits in the window and its default size. */
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Applies the popup width/height to the content. */
    protected void initPopupContent() {
        ViewGroup.LayoutParams params = popupContentView.getLayoutParams();
        if (getPopupWidth() > 0) params.width = getPopupWidth();
        if (getPopupHeight() > 0) params.height = getPopupHeight();
        popupContentView.setLayoutParams(params);
    }

    protected void onCreate() { }

    /** The inflated layout of {@link #getImplLayoutId()}. */
    public View getContentView() { return popupImplView; }

    public int getAnimationDuration() { return 300; }

    public boolean isShow() { return showing; }

    public BasePopupView show() {
        if (showing) return this;
        if (dialog == null) {
            popupContentView = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    super.onMeasure(cap(widthSpec, getMaxWidth()), cap(heightSpec, getMaxHeight()));
                }
            };
            // Clicks on the content stay there; clicks beside it reach this view.
            popupContentView.setClickable(true);
            addView(popupContentView, createContentLayoutParams());
            if (getImplLayoutId() != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentView, false);
                popupContentView.addView(popupImplView);
            }
            setOnClickListener(v -> {
                if (popupInfo.dismissOnTouchOutside) dismiss();
            });
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> showing = false);
        }
        dialog.setCancelable(popupInfo.dismissOnBack);
        showing = true;
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        showing = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
    }

    private static int cap(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
    }
}
