/*
 * Gives typed access to the camera view of the magnifier's scan layout and inflates that layout
 * through the data binding library. Both inflate methods pass the layout id and the default
 * binding component to ViewDataBinding.inflateInternal, which builds the concrete binding; they
 * differ only in whether a parent is given.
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

import com.garrilix.tool2.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Binding for the magnifier's camera view.
 */
public abstract class Tool2ScanViewNormalBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;

    public Tool2ScanViewNormalBinding(Object _bindingComponent, View _root, CameraView cameraView) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.cameraView = cameraView;
    }

    /**
     * With a non-null root its layout params are applied, and attachToRoot decides whether the
     * view is also added to it.
     */
    @NonNull
    public static Tool2ScanViewNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2ScanViewNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_scan_view_normal, root, attachToRoot, component);
    }

    /**
     * With no parent, layout params from the layout's root element are not applied, so the caller
     * sets them when adding the view.
     */
    @NonNull
    public static Tool2ScanViewNormalBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2ScanViewNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_scan_view_normal, null, false, component);
    }
}
