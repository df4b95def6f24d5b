package app.core;

import android.content.Context;
import android.content.res.Configuration;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.lang.reflect.Field;

/**
 * Loads Lottie raw resources for LottieLoader.
 */
public final class LottieLoadHelper {

    /**
     * Whether the view caches its compositions (LottieAnimationView's cacheComposition, which has
     * a setter but no getter).
     */
    public static boolean cacheComposition(LottieAnimationView view) {
        try {
            Field field = LottieAnimationView.class.getDeclaredField("cacheComposition");
            field.setAccessible(true);
            return field.getBoolean(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A cache key for the raw resource; the night mode is part of it since a raw resource can
     * differ between day and night.
     */
    public static String cacheKey(int resId, Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return "rawRes_" + resId + "_" + night;
    }

    /**
     * Loads the raw resource on the calling thread; a null key skips the composition cache.
     */
    public static LottieResult<LottieComposition> loadRawRes(Context context, int resId, String cacheKey) {
        return LottieCompositionFactory.fromRawResSync(context, resId, cacheKey);
    }
}
