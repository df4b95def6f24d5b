package app.core;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieResult;

import java.util.concurrent.Callable;

/**
 * Loads the given raw resource for the view; a cache key is passed only when
 * the view's flag is set.
 */
public final class LottieLoader implements Callable {

    public final int resId;
    public final LottieAnimationView view;

    public LottieLoader(LottieAnimationView itemView, int resId) {
        this.view = itemView;
        this.resId = resId;
    }

    /**
     * Reads the view's flag and context when call() runs, not at construction, so a flag changed
     * in between takes effect.
     */
    @Override
    public final Object call() {
        LottieResult result;
        LottieAnimationView view = this.view;
        // With the flag set, a key built from the resource id and context is passed; otherwise the
        // key is null.
        if (LottieLoadHelper.cacheComposition(view)) {
            Context context = view.getContext();
            String cacheKey = LottieLoadHelper.cacheKey(resId, context);
            result = LottieLoadHelper.loadRawRes(context, resId, cacheKey);
        } else {
            result = LottieLoadHelper.loadRawRes(view.getContext(), resId, null);
        }
        return result;
    }
}
