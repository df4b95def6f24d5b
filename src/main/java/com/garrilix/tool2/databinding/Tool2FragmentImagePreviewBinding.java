/*
 * Declares the image-preview fragment binding, made of a ViewPager2 for the images and a nested
 * binding for the included top bar, with one ImagePreviewHolder data variable. The base
 * constructor is given one observable local field, which the subclass uses to watch the nested
 * binding. Static inflate and bind methods load the preview layout through the default binding
 * component. The subclass must implement setData, and it forwards the value to the top bar.
 */
package com.garrilix.tool2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.tool2.R;

import app.core.ImagePreviewHolder;

public abstract class Tool2FragmentImagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 imageViewPager;
    /**
     * This is a full binding for the included layout rather than a plain view, so it has its own
     * data and rebind cycle.
     */
    @NonNull
    public final Tool2ImagePreviewTopBinding imagePreviewTop;
    /**
     * Null until setData is called; the subclass passes whatever is here, null included, to the
     * top bar.
     */
    public ImagePreviewHolder mData;

    public Tool2FragmentImagePreviewBinding(Object _bindingComponent, View _root,
                                               ViewPager2 imageViewPager,
                                               Tool2ImagePreviewTopBinding imagePreviewTop) {
        // One local field slot; index 0 is used for the included top bar.
        super(_bindingComponent, _root, 1);
        this.imageViewPager = imageViewPager;
        this.imagePreviewTop = imagePreviewTop;
    }

    public abstract void setData(@Nullable ImagePreviewHolder data);

    @NonNull
    public static Tool2FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2FragmentImagePreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_fragment_image_preview, root, attachToRoot, component);
    }

    @NonNull
    public static Tool2FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2FragmentImagePreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_fragment_image_preview, null, false, component);
    }

    public static Tool2FragmentImagePreviewBinding bind(@NonNull View view) {
        return (Tool2FragmentImagePreviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_fragment_image_preview);
    }
}
