/*
 * Declares the abstract binding for tool2_dialog_permission_hint and exposes its auth and cancel
 * buttons. It declares no variables or setters, so nothing is bound through data binding, and any
 * listeners must be set on these fields.
 */
package com.garrilix.tool2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

public abstract class Tool2DialogPermissionHintBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAuth;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public static Tool2DialogPermissionHintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // With attachToRoot false, root only supplies layout parameters, and the returned view is
        // not added to it.
        return (Tool2DialogPermissionHintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool2_dialog_permission_hint, root, attachToRoot, defaultComponent);
    }
    @NonNull
    public static Tool2DialogPermissionHintBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (Tool2DialogPermissionHintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool2_dialog_permission_hint, null, false, defaultComponent);
    }

    public Tool2DialogPermissionHintBinding(Object _bindingComponent, View _root
        , Button btnAuth, Button btnCancel) {
        // Passes 0 observed fields, which matches the absence of variables.
        super(_bindingComponent, _root, 0);
        this.btnAuth = btnAuth;
        this.btnCancel = btnCancel;
    }

    public static Tool2DialogPermissionHintBinding bind(@NonNull View view) {
        // Binds to an existing view of this layout rather than inflating a new one.
        return (Tool2DialogPermissionHintBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_dialog_permission_hint);
    }
}
