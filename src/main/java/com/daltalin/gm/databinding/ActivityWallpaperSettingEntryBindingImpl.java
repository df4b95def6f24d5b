/*
 * Concrete binding for the wallpaper setting entry layout. It maps the root ConstraintLayout and
 * four id-tagged views into a bindings array, but the layout has no expressions to evaluate. Its
 * dirty-flag cycle only records that a first bind is pending: invalidateAll sets one bit,
 * executeBindings clears it, and hasPendingBindings reports whether any bit is set.
 */
package com.daltalin.gm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daltalin.gm.R;

public class ActivityWallpaperSettingEntryBindingImpl extends ActivityWallpaperSettingEntryBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, giving the five
     * slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background_image_view, 1);
        sViewsWithIds.put(R.id.setting_wallpaper_button, 2);
        sViewsWithIds.put(R.id.finger_effect_lottie_view, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public ActivityWallpaperSettingEntryBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityWallpaperSettingEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ImageView backgroundImageView = (ImageView) bindings[1];
        LottieAnimationView fingerEffectLottieView = (LottieAnimationView) bindings[3];
        Button settingWallpaperButton = (Button) bindings[2];
        Toolbar toolbar = (Toolbar) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it marks the pending initial bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to apply; clearing the flags makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so bindings are pending even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
