// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by any registry: only what the app calls.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A page indicator; page events reach its navigator (null until one is set). */
public class MagicIndicator extends FrameLayout {
    /** The navigator drawing the indicator. */
    public Navigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Receives the pager's page events. */
    public interface Navigator {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
