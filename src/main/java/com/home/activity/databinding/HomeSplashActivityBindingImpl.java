/*
 * Concrete binding for home_splash_activity. All nine views are found by id: sViewsWithIds gives
 * each id its slot in the array that mapBindings fills, with the FrameLayout root at slot 0. The
 * constructor casts slots 1 to 9 into the base fields in order. The layout binds no variables, so
 * the single dirty bit only shows whether executeBindings has run since invalidateAll.
 */
package com.home.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.home.activity.R;

public class HomeSplashActivityBindingImpl extends HomeSplashActivityBinding {

    /**
     * These slots follow the constructor's cast order. For example, progress_bar in slot 5 is cast
     * to LoadingProgressView. Swapping it with slot 4's TextView would make that cast throw
     * ClassCastException.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.splash_background, 1);
        sViewsWithIds.put(R.id.ad_splash_content, 2);
        sViewsWithIds.put(R.id.progress_hint, 3);
        sViewsWithIds.put(R.id.loading_text, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.progress_text, 6);
        sViewsWithIds.put(R.id.age_warn_icon, 7);
        sViewsWithIds.put(R.id.age_warn_text, 8);
        sViewsWithIds.put(R.id.App, 9);
    }

    public HomeSplashActivityBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 10 slots: the root at 0 and the nine mapped views at 1 to 9. A smaller count leaves no
        // room for slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private HomeSplashActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.gm.home.widget.LoadingProgressView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Only the root's binding tag is cleared; the children found by id keep their tags.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id although nothing is stored, so the generic setter reports
        // success.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write to the views, so clearing the flag is the whole bind.
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
