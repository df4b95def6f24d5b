package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The app's title bar: a back button at the start, the title in the middle and an action at the
 * end. Clicks on the parts it is set as listener of are passed on to {@link #Ԙ}.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    /** The back button. */
    public final TextView ກ;
    /** The title. */
    public final TextView ᅡ;
    /** The action at the end; empty unless set. */
    public final TextView ఌ;
    /** Told which part was clicked. */
    public OnTitleBarListener Ԙ;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ກ = addText("返回", Gravity.START | Gravity.CENTER_VERTICAL);
        ᅡ = addText("", Gravity.CENTER);
        ఌ = addText("", Gravity.END | Gravity.CENTER_VERTICAL);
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
        if (Ԙ == null) {
            return;
        }
        if (v == ກ) {
            Ԙ.onLeftClick(v);
        } else if (v == ᅡ) {
            Ԙ.onTitleClick(v);
        } else if (v == ఌ) {
            Ԙ.onRightClick(v);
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
