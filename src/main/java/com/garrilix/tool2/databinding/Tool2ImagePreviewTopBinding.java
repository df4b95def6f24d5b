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

import app.core.ImagePreviewHolder;

/**
 * Base binding for tool2_image_preview_top, the bar included at the top of the image preview. Its
 * data holds the preview fragment that the back button closes.
 */
public abstract class Tool2ImagePreviewTopBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    public ImagePreviewHolder mData;

    public Tool2ImagePreviewTopBinding(Object _bindingComponent, View _root, ImageView ivBack) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
    }

    public abstract void setData(@Nullable ImagePreviewHolder data);

    @NonNull
    public static Tool2ImagePreviewTopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2ImagePreviewTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_image_preview_top, root, attachToRoot, component);
    }
}
