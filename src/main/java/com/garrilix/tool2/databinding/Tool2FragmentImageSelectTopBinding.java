/*
 * Declares the image-select top-bar binding, with an image view and a label text view, plus static
 * inflate and bind methods for its layout using the default binding component. No data variable is
 * declared and the base constructor records zero observable fields, so this class only holds view
 * references. The data binding library chooses the concrete subclass from the layout id, which is
 * why the results can be cast to this type.
 */
package com.garrilix.tool2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

public abstract class Tool2FragmentImageSelectTopBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvLabel;

    public Tool2FragmentImageSelectTopBinding(Object _bindingComponent, View _root,
        ImageView ivImage, TextView tvLabel) {
        // Zero observed local fields, so nothing in this binding reacts to observable changes.
        super(_bindingComponent, _root, 0);
        this.ivImage = ivImage;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public static Tool2FragmentImageSelectTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2FragmentImageSelectTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_fragment_image_select_top, root, attachToRoot, component);
    }

    @NonNull
    public static Tool2FragmentImageSelectTopBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return (Tool2FragmentImageSelectTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_fragment_image_select_top, null, false, component);
    }

    public static Tool2FragmentImageSelectTopBinding bind(@NonNull View view) {
        // Binds an existing view from the top-bar layout instead of inflating a new one.
        return (Tool2FragmentImageSelectTopBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_fragment_image_select_top);
    }
}
