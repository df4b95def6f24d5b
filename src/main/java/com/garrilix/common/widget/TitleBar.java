package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The app's title bar: a back button at the start, the title in the middle and an action at the
 * end. Clicks on the parts it is set as listener of are passed on to {@link #listener}.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    /** The back button. */
    public final TextView leftView;
    /** The title. */
    public final TextView titleView;
    /** The action at the end; empty unless set. */
    public final TextView rightView;
    /** Told which part was clicked. */
    public OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = addText("返回", Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = addText("", Gravity.CENTER);
        rightView = addText("", Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private TextView addText(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFF333333);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(v);
        } else if (v == titleView) {
            listener.onTitleClick(v);
        } else if (v == rightView) {
            listener.onRightClick(v);
        }
    }

    public interface OnTitleBarListener {
        default void onLeftClick(View view) {
        }

        default void onTitleClick(View view) {
        }

        default void onRightClick(View view) {
        }
    }
}
