/*
 * Binds the image-preview fragment layout and forwards its data to the included top-bar binding.
 * setData stores the holder, sets bit 0x2 and schedules a rebind. executeBindings then hands the
 * holder to imagePreviewTop.setData and runs the top bar's pending bindings in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach into imagePreviewTop,
 * which keeps the parent and the included binding in step. A change reported on local field 0 sets
 * bit 0x1, which triggers a pass that refreshes the top bar without calling its setData.
 */
package com.garrilix.tool2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.tool2.R;

import app.core.ImagePreviewHolder;

public class Tool2FragmentImagePreviewBindingImpl extends Tool2FragmentImagePreviewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 for the root, 1 for the included top bar and 2 for the pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under slot 0, the root, and is stored at slot 1 as a binding for
        // tool2_image_preview_top.
        sIncludes.setIncludes(0
            , new String[] {"tool2_image_preview_top"}
            , new int[] {1}
            , new int[] {R.layout.tool2_image_preview_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_pager, 2);
    }
    public long mDirtyFlags = -1L;

    public Tool2FragmentImagePreviewBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Tool2FragmentImagePreviewBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ViewPager2) bindings[2]
            , (Tool2ImagePreviewTopBinding) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the top bar as a contained child, so its rebind requests are driven through
        // this binding.
        setContainedBinding(this.imagePreviewTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, 0x2 the data bit and 0x1 the observed top bar.
                mDirtyFlags = 0x4L;
        }
        // The top bar is invalidated as well; otherwise its views would keep old values after a
        // full invalidate.
        imagePreviewTop.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts as pending here, because executeBindings runs it.
        if (imagePreviewTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the top bar observes with the same lifecycle owner.
        imagePreviewTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the data variable; any other id returns false.
        if (2 == variableId) {
            setData((ImagePreviewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setData(ImagePreviewHolder Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // only the included top bar (local field 0) is observed
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 means the whole object changed; other field ids leave the flags untouched and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImagePreviewHolder data = mData;
        // The mask 0x6 covers the data bit and the invalidate bit. For example, after setData
        // dirtyFlags is 0x2, 0x2 & 0x6 is non-zero and the holder is pushed down, while a lone 0x1
        // from onFieldChange skips setData.
        if ((dirtyFlags & 0x6L) != 0) {
                this.imagePreviewTop.setData(data);
        }
        // This runs even when no bit matched, so the top bar's own pending changes are applied in
        // this pass.
        ViewDataBinding.executeBindingsOn(imagePreviewTop);
    }
}
