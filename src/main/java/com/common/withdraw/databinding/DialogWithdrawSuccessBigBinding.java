/*
 * Holds typed references to three views of the large withdraw-success dialog: a description text,
 * plus a confirm button and an amount text that are both shape text views. Instances come from
 * inflate or bind, which delegate to ViewDataBinding with the default binding component.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogWithdrawSuccessBigBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTv;

  @NonNull
  public final ShapeTextView ensureTv;

  @NonNull
  public final ShapeTextView moneyTv;

  public DialogWithdrawSuccessBigBinding(Object _bindingComponent, View _root,
      TextView descTv, ShapeTextView ensureTv, ShapeTextView moneyTv) {
    // The 0 means no local fields are observed.
    super(_bindingComponent, _root, 0);
    this.descTv = descTv;
    this.ensureTv = ensureTv;
    this.moneyTv = moneyTv;
  }

  @NonNull
  public static DialogWithdrawSuccessBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return (DialogWithdrawSuccessBigBinding)inflateInternal(inflater, R.layout.dialog_withdraw_success_big, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawSuccessBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot() itself.
    return (DialogWithdrawSuccessBigBinding)inflateInternal(inflater, R.layout.dialog_withdraw_success_big, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWithdrawSuccessBigBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the layout id to pick the binding class.
    return (DialogWithdrawSuccessBigBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdraw_success_big);
  }
}
