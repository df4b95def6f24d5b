package com.garrilix.lib_photo_select.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

/**
 * Binding for lib_activity_photo_select, the activity that hosts a picker fragment.
 */
public abstract class LibActivityPhotoSelectBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;

    public LibActivityPhotoSelectBinding(Object _bindingComponent, View _root, FrameLayout content) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.content = content;
    }

    @NonNull
    public static LibActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (LibActivityPhotoSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lib_activity_photo_select, root, attachToRoot, component);
    }

    @NonNull
    public static LibActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (LibActivityPhotoSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lib_activity_photo_select, null, false, component);
    }

    /**
     * The view must be the root of lib_activity_photo_select.
     */
    public static LibActivityPhotoSelectBinding bind(@NonNull View view) {
        return (LibActivityPhotoSelectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lib_activity_photo_select);
    }
}
