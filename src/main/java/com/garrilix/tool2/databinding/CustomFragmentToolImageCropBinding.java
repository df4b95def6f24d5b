/*
 * Declares the crop page's back button, confirm button and crop view, plus its CropFragmentHolder
 * data. A subclass implements setData and attaches the click handling. inflate builds the binding
 * for custom_fragment_tool_image_crop through the default data-binding component and casts it to
 * this type.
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
import com.yalantis.ucrop.view.UCropView;

import app.core.CropFragmentHolder;

/**
 * Base binding for custom_fragment_tool_image_crop: the crop view with back and confirm buttons.
 * Its data holds the crop fragment the buttons act on.
 */
public abstract class CustomFragmentToolImageCropBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final UCropView ucropView;

    /**
     * setData writes this field and the click handler reads it at tap time. A holder set after
     * binding therefore still takes effect.
     */
    public CropFragmentHolder mData;

    /**
     * The argument order matches the subclass's binding slots: 1 back, 2 confirm, 3 crop view.
     */
    public CustomFragmentToolImageCropBinding(Object _bindingComponent, View _root,
        ImageView ivBack, TextView tvConfirm, UCropView ucropView) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.tvConfirm = tvConfirm;
        this.ucropView = ucropView;
    }

    public abstract void setData(@Nullable CropFragmentHolder data);

    @NonNull
    public static CustomFragmentToolImageCropBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (CustomFragmentToolImageCropBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_fragment_tool_image_crop, root, attachToRoot, component);
    }
}
