/*
 * Concrete binding for the over-limit dialog. It maps the FrameLayout root and three id-tagged
 * views into a four-slot array and keeps the root as mboundView0. There are no variables or
 * observed fields, so the only state is one dirty bit that invalidateAll sets and executeBindings
 * clears. hasPendingBindings therefore reports true only between construction or invalidateAll and
 * the next binding pass.
 */
package com.garrilix.tool2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

public class Tool2DialogSelectOverLimitBindingImpl extends Tool2DialogSelectOverLimitBinding  {

    /**
     * Ids map to slots 1 to 3. The constructor passes them in a different order from the slots:
     * slot 3 becomes ensureTv and slot 2 becomes titleTv.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.ensure_tv, 3);
    }
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    public Tool2DialogSelectOverLimitBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private Tool2DialogSelectOverLimitBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The root is kept here so its tag can be cleared, since the base class has no field for
        // it.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
