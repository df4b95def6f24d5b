package com.garrilix.tool2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
}
