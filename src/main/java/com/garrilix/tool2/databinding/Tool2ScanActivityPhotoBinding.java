package com.garrilix.tool2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding for tool2_scan_activity_photo: a captured magnifier picture that can be zoomed, with the zoom level shown in a progress bar.
 */
public abstract class Tool2ScanActivityPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ProgressBar progressBar;

    public Tool2ScanActivityPhotoBinding(Object _bindingComponent, View _root, ImageView ivBack, PhotoView photoView, ProgressBar progressBar) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.photoView = photoView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static Tool2ScanActivityPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2ScanActivityPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_scan_activity_photo, root, attachToRoot, component);
    }

    @NonNull
    public static Tool2ScanActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2ScanActivityPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_scan_activity_photo, null, false, component);
    }

    /**
     * The view must be the root of tool2_scan_activity_photo.
     */
    public static Tool2ScanActivityPhotoBinding bind(@NonNull View view) {
        return (Tool2ScanActivityPhotoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_scan_activity_photo);
    }
}
