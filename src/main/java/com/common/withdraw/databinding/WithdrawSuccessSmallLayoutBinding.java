package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/**
 * Binding for withdraw_success_small_layout, the block included at the top of dialog_withdraw_small.
 * It has no variables and exposes no views.
 */
public abstract class WithdrawSuccessSmallLayoutBinding extends ViewDataBinding {

  public WithdrawSuccessSmallLayoutBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  @NonNull
  public static WithdrawSuccessSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (WithdrawSuccessSmallLayoutBinding)inflateInternal(inflater, R.layout.withdraw_success_small_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
