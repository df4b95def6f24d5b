/*
 * Exposes the auth, close and content views of the permission tip dialog layout. Its inflate and
 * bind factories return the concrete binding for that layout.
 */
package com.garrilix.tool2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

/**
 * Base binding for tool2_dialog_permission_tip. It exposes the auth and close buttons and the content
 * text view and declares no variables, so text is set directly on these fields.
 */
public abstract class Tool2DialogPermissionTipBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAuth;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public static Tool2DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The result comes from inflateInternal for this layout and is cast to this type;
        // attachToRoot decides whether the root is added to the given parent.
        return (Tool2DialogPermissionTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool2_dialog_permission_tip, root, attachToRoot, defaultComponent);
    }
    @NonNull
    public static Tool2DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Same as the three-argument form with no parent and attachToRoot false.
        return (Tool2DialogPermissionTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool2_dialog_permission_tip, null, false, defaultComponent);
    }

    public Tool2DialogPermissionTipBinding(Object _bindingComponent, View _root
        , TextView btnAuth, TextView btnClose, TextView tvContent) {
        // 0 local fields are observed, since there are no variables to track.
        super(_bindingComponent, _root, 0);
        this.btnAuth = btnAuth;
        this.btnClose = btnClose;
        this.tvContent = tvContent;
    }

    /**
     * Reuses a view already inflated from tool2_dialog_permission_tip and returns its binding
     * without inflating a new one.
     */
    public static Tool2DialogPermissionTipBinding bind(@NonNull View view) {
        return (Tool2DialogPermissionTipBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_dialog_permission_tip);
    }
}
