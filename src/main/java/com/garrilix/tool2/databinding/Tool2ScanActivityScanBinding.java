package com.garrilix.tool2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.base.module.magnifier.scanview.NormalScanView;

/**
 * Binding for tool2_scan_activity_scan, the magnifier: the magnified camera view with back and capture buttons.
 */
public abstract class Tool2ScanActivityScanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final NormalScanView scanView;

    @NonNull
    public final TextView tvTake;

    public Tool2ScanActivityScanBinding(Object _bindingComponent, View _root, ImageView ivBack, NormalScanView scanView, TextView tvTake) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.scanView = scanView;
        this.tvTake = tvTake;
    }
}
