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

    @NonNull
    public static Tool2ScanActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2ScanActivityScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_scan_activity_scan, root, attachToRoot, component);
    }

    @NonNull
    public static Tool2ScanActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2ScanActivityScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_scan_activity_scan, null, false, component);
    }

    /**
     * The view must be the root of tool2_scan_activity_scan.
     */
    public static Tool2ScanActivityScanBinding bind(@NonNull View view) {
        return (Tool2ScanActivityScanBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_scan_activity_scan);
    }
}
