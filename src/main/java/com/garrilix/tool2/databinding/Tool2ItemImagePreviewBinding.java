/*
 * Gives typed access to the single image view of one preview page and inflates that page's layout
 * through the data binding library. The inflate method passes the layout id and the default
 * binding component to ViewDataBinding.inflateInternal, which builds the concrete binding; the
 * cast holds only while that layout is bound to this type.
 */
package com.garrilix.tool2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

/**
 * Binding for one page of the image preview pager.
 */
public abstract class Tool2ItemImagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    public Tool2ItemImagePreviewBinding(Object _bindingComponent, View _root, ImageView ivImage) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.ivImage = ivImage;
    }

    /**
     * LayoutInflater applies root's layout params to the page even when attachToRoot is false.
     */
    @NonNull
    public static Tool2ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2ItemImagePreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_item_image_preview, root, attachToRoot, component);
    }
}
