/*
 * Implements the web page binding. The constructor maps nine view slots, including the two
 * included layouts, and then schedules a full bind. Each setter stores its value, sets its dirty
 * bit and requests a rebind. executeBindings takes and clears all bits under the lock, then
 * updates only the views each bit group affects: background colour and title bar transparency, the
 * default page's model, its error text and visibility, and on a full bind the progress drawable.
 * It then runs pending bindings on both included layouts, which also take part in invalidateAll,
 * hasPendingBindings and setLifecycleOwner.
 */
package com.daltalin.gm.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.R;
import com.garrilix.common.app.AppKT;
import com.garrilix.common.databinding.LayoutBaseTitlebarBinding;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.webview.JLWebView;

import app.core.PageModel;
import app.core.ViewUtils;

public class ActivityWebGmBindingImpl extends ActivityWebGmBinding {

    /**
     * Nine binding slots: slot 0 (the root) includes layout_base_titlebar into slot 5, and slot 2
     * (the content layout) includes layout_default_page into slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_titlebar"},
            new int[] {5},
            new int[] {R.layout.layout_base_titlebar});
        sIncludes.setIncludes(2, 
            new String[] {"layout_default_page"},
            new int[] {4},
            new int[] {R.layout.layout_default_page});
        // Id-mapped plain views are the web view (6), cover image (7) and ad container (8); slots
        // 1 and 3 are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.daltalin.gm.R.id.jl_web_view, 6);
        sViewsWithIds.put(com.daltalin.gm.R.id.cover_iv, 7);
        sViewsWithIds.put(com.daltalin.gm.R.id.fl_ad_container, 8);
    }

    public ActivityWebGmBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWebGmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[1]
            , (LayoutDefaultPageBinding) bindings[4]
            , (LayoutBaseTitlebarBinding) bindings[5]
            , (JLWebView) bindings[6]
            , (ProgressBar) bindings[3]
            , (RelativeLayout) bindings[2]
            );
        // Tag-bound views have their tags cleared once mapped; the included bindings are
        // registered as children so their changes reach this binding.
        this.backgroundLayout.setTag(null);
        setContainedBinding(this.defaultPage);
        setContainedBinding(this.titlebar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. It makes executeBindings run every branch,
                // including the progress drawable, which no setter triggers. The included bindings
                // are invalidated as well.
                mDirtyFlags = 0x20L;
        }
        defaultPage.invalidateAll();
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, so this binding reports pending
        // until both children have bound.
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids are 5 for error text, 1 for model and 7 for transparent; any other id
        // returns false.
        if (5 == variableId) {
            setErrorText((String) variable);
        }
        else if (1 == variableId) {
            setModel((PageModel) variable);
        }
        else if (7 == variableId) {
            setTransparent((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setErrorText(String ErrorText) {
        this.mErrorText = ErrorText;
        synchronized(this) {
            // Each setter ORs in only its own bit, so a later setErrorText alone updates just the
            // default page's error text and visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setModel(PageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setTransparent(Boolean Transparent) {
        this.mTransparent = Transparent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the same owner to both included bindings lets their lifecycle-aware expressions
        // follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title bar and 1 is the default page; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((LayoutBaseTitlebarBinding) object, fieldId);
            case 1 :
                return onChangeDefaultPage((LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(LayoutBaseTitlebarBinding Titlebar, int fieldId) {
        // Only fieldId 0 marks the title bar bit and returns true, which signals that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultPage(LayoutDefaultPageBinding DefaultPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags together under the lock means a setter called during
            // this pass sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String errorText = mErrorText;
        PageModel model = mModel;
        Boolean transparent = mTransparent;
        int conditionalExpression = 0;
        // Mask 0x24 covers errorText (0x4) or a full rebind (0x20). The default page becomes
        // visible only when the text is exactly net::ERR_INTERNET_DISCONNECTED, so null or any
        // other error text hides it.
        boolean errorTextEqualsNetErrInternetDisconnected = (dirtyFlags & 0x24L) != 0
            ? TextUtils.equals(errorText, "net::ERR_INTERNET_DISCONNECTED") : false;
        // Mask 0x30 covers transparent (0x10) or a full rebind (0x20).
        long transparentDirtyFlags = dirtyFlags & 0x30L;
        if (transparentDirtyFlags != 0) {
                // safeUnbox turns a null Boolean into false.
                boolean transparentBooleanFalse = ViewDataBinding.safeUnbox(transparent);
                if (transparentDirtyFlags != 0) {
                    dirtyFlags |= transparentBooleanFalse ? 0x800L : 0x400L;
                }
                FrameLayout colorView;
                int colorRes;
                // Colour choice: transparent when the flag is true, otherwise
                // colorToolSecondAccent on the default layout and colorSecondaryAccent elsewhere.
                // For example, transparent=null on a non-default layout gives
                // colorSecondaryAccent.
                if (transparentBooleanFalse) {
                    colorView = backgroundLayout;
                    colorRes = R.color.transparent;
                } else if (AppKT.Companion.isDefaultLayout()) {
                    colorView = backgroundLayout;
                    colorRes = R.color.colorToolSecondAccent;
                } else {
                    colorView = backgroundLayout;
                    colorRes = R.color.colorSecondaryAccent;
                }
                conditionalExpression = ViewDataBinding.getColorFromResource(colorView, colorRes);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            AppKT.Companion appCompanion = AppKT.Companion;
            dirtyFlags |= appCompanion.isDefaultLayout() ? 0x80L : 0x40L;
            if ((dirtyFlags & 0x20L) != 0) {
                dirtyFlags |= appCompanion.isDefaultLayout() ? 0x200L : 0x100L;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The resolved colour becomes the background drawable, and the same nullable Boolean
            // is passed to the title bar.
            ViewBindingAdapter.setBackground(this.backgroundLayout, Converters.convertColorToDrawable(conditionalExpression));
            this.titlebar.setTransparent(transparent);
        }
        // Mask 0x28 covers model (0x8) or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            this.defaultPage.setModel(model);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.defaultPage.setErrorText(errorText);
            ViewUtils.setVisible(this.defaultPage.getRoot(), errorTextEqualsNetErrInternetDisconnected);
        }
        // Only a full rebind sets the progress drawable, so a change in isDefaultLayout is picked
        // up only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            Context context;
            int progressBarProgressBarStyle;
            if (AppKT.Companion.isDefaultLayout()) {
                context = progressBar.getContext();
                progressBarProgressBarStyle = R.drawable.tool_progressbar_style;
            } else {
                context = progressBar.getContext();
                progressBarProgressBarStyle = R.drawable.progressbar_style;
            }
            this.progressBar.setProgressDrawable(AppCompatResources.getDrawable(context, progressBarProgressBarStyle));
        }
        // The children run their own pending bindings last, after they have received the values
        // set above.
        ViewDataBinding.executeBindingsOn(defaultPage);
        ViewDataBinding.executeBindingsOn(titlebar);
    }

    // 0x1 titlebar, 0x2 defaultPage, 0x4 errorText, 0x8 model, 0x10 transparent, 0x20 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
