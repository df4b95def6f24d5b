/*
 * Declares the title text view and the transparent flag of the title bar layout; the Impl turns
 * the flag into the bar's background.
 */
package com.garrilix.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_base_titlebar: the title text; transparent clears the bar's background.
 */
public abstract class LayoutBaseTitlebarBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    /**
     * A null value unboxes to false in the Impl, which gives a white bar.
     */
    public Boolean mTransparent;

    public LayoutBaseTitlebarBinding(Object _bindingComponent, View _root, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.tvTitle = tvTitle;
    }

    public abstract void setTransparent(@Nullable Boolean transparent);
}
