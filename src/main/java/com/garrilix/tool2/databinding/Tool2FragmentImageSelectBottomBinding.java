/*
 * Exposes the preview and confirm text views of the image-select bottom-bar layout, with static
 * inflate and bind methods that load it through the default binding component. The base class is
 * given zero observable fields and no data variable is declared here, so this binding carries view
 * references only. The casts in each method rely on the layout id resolving to this binding's
 * subclass.
 */
package com.garrilix.tool2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

public abstract class Tool2FragmentImageSelectBottomBinding extends ViewDataBinding {
    @NonNull
    public final TextView ensureTv;
    @NonNull
    public final TextView previewTv;

    public Tool2FragmentImageSelectBottomBinding(Object _bindingComponent, View _root,
        TextView ensureTv, TextView previewTv) {
        // Zero observed local fields, so no observable change reaches this binding.
        super(_bindingComponent, _root, 0);
        this.ensureTv = ensureTv;
        this.previewTv = previewTv;
    }

    @NonNull
    public static Tool2FragmentImageSelectBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // attachToRoot decides whether the inflated view is added to root; when root is non-null
        // its layout params apply either way.
        return (Tool2FragmentImageSelectBottomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_fragment_image_select_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static Tool2FragmentImageSelectBottomBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2FragmentImageSelectBottomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_fragment_image_select_bottom, null, false, component);
    }

    public static Tool2FragmentImageSelectBottomBinding bind(@NonNull View view) {
        // Use on a view already inflated from the bottom-bar layout.
        return (Tool2FragmentImageSelectBottomBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_fragment_image_select_bottom);
    }
}
