/*
 * Static wrappers that each make one platform call, covering window insets builders, view
 * transition visibility, blend color filters, shortcut info builders and ViewPager2 styleable
 * data. They share no state. The builder setters return nothing, so callers keep the builder they
 * passed in and call build themselves.
 */
package app.core;

import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import androidx.viewpager2.widget.ViewPager2;

public abstract class InsetsCompatHelper {
    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets);
    }

    /**
     * Copies every inset category of the given WindowInsets into the builder, so only the
     * categories set afterwards change.
     */
    public static WindowInsets.Builder newInsetsBuilder(WindowInsets window) {
        return new WindowInsets.Builder(window);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets gestureInsets) {
        builder.setSystemGestureInsets(gestureInsets);
    }

    public static void applyTappableInsets(WindowInsets.Builder builder, Insets tappableInsets) {
        builder.setTappableElementInsets(tappableInsets);
    }

    public static void applyMandatoryGestureInsets(WindowInsets.Builder builder, Insets mandatoryGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatoryGestureInsets);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

    public static void applyDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    /**
     * Starts from an empty builder, unlike newInsetsBuilder, so any category not set keeps the
     * builder's default.
     */
    public static WindowInsets.Builder emptyInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Takes the visibility value first and the view second, the reverse of the builder helpers'
     * target-first order.
     */
    public static void applyTransitionVisibility(int transitionVisibility, View view) {
        view.setTransitionVisibility(transitionVisibility);
    }
    /**
     * The color is a packed ARGB int, and blendMode decides how it combines with what is drawn.
     */
    public static BlendModeColorFilter createBlendFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
    public static void applyLongLived(ShortcutInfo.Builder builder, boolean lived) {
        builder.setLongLived(lived);
    }

    public static void applyPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void applyLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }
    /**
     * Does nothing and holds no state.
     */
    public static void noop() {

    }

    /**
     * Passes zero for both default style attribute and default style resource, so only attrs and
     * typedArray supply the saved data.
     */
    public static void saveStyleableData(ViewPager2 pager, Context context, int[] attrSet, AttributeSet attrs, TypedArray typedArray) {
        pager.saveAttributeDataForStyleable(context, attrSet , attrs, typedArray, 0, 0);
    }
}
