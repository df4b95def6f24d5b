/*
 * Exposes the close icon, confirm text and title views of the select-over-limit dialog layout,
 * with static inflate and bind entry points for it. No data variable is declared, and the base
 * constructor is told there are zero observed fields, so this binding itself sets no text or
 * listeners. Both inflate overloads go through the default binding component, so a component set
 * globally through DataBindingUtil applies to them.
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

/**
 * 超出选择上限弹窗
 */
public abstract class Tool2DialogSelectOverLimitBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final TextView ensureTv;
    @NonNull
    public final TextView titleTv;

    public Tool2DialogSelectOverLimitBinding(Object _bindingComponent, View _root,
        ImageView closeIv, TextView ensureTv, TextView titleTv) {
        // Zero is the number of observable local fields this binding tracks.
        super(_bindingComponent, _root, 0);
        this.closeIv = closeIv;
        this.ensureTv = ensureTv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static Tool2DialogSelectOverLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2DialogSelectOverLimitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_dialog_select_over_limit, root, attachToRoot, component);
    }

    @NonNull
    public static Tool2DialogSelectOverLimitBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // With no parent, the root element's layout params are not applied and the caller must
        // attach the view itself.
        return (Tool2DialogSelectOverLimitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_dialog_select_over_limit, null, false, component);
    }

    public static Tool2DialogSelectOverLimitBinding bind(@NonNull View view) {
        return (Tool2DialogSelectOverLimitBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_dialog_select_over_limit);
    }
}
