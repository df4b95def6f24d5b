package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Locale;

/**
 * Base of the helpers that style a text view (parent); onGlobalLayout runs after each layout of
 * the parent.
 */
public class TextViewBase implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Context context;
    public final View parent;

    public TextViewBase(Context context, View parent, AttributeSet attrs) {
        this.context = context;
        this.parent = parent;
        parent.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
    }

    /** Whether the default locale is written right to left. */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
