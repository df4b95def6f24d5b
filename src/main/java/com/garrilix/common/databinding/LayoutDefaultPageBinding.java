package com.garrilix.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.PageModel;

/**
 * Binding for layout_default_page, the page shown when a web page cannot load: the error text and
 * a reload button that calls the model.
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorTv;
    @NonNull
    public final TextView reloadTv;

    public PageModel mModel;
    public String mErrorText;

    public LayoutDefaultPageBinding(Object _bindingComponent, View _root, TextView errorTv, TextView reloadTv) {
        super(_bindingComponent, _root, 0);
        this.errorTv = errorTv;
        this.reloadTv = reloadTv;
    }

    public abstract void setModel(@Nullable PageModel model);

    public abstract void setErrorText(@Nullable String errorText);
}
