/*
 * Holds typed references to the views of the pay-type selection dialog layout: a close icon, a
 * withdraw button, and two selectable rows, each with a row layout and a selection icon. Callers
 * get an instance from inflate or bind. Both go through ViewDataBinding with the default binding
 * component, which creates the concrete subclass, and that subclass fills these final fields
 * through the constructor.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogWithdrawSelectPayTypeCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShapeTextView withdrawTv;

  @NonNull
  public final ImageView wxSelectIv;

  @NonNull
  public final ConstraintLayout wxSelectLayout;

  @NonNull
  public final ImageView zfbSelectIv;

  @NonNull
  public final ConstraintLayout zfbSelectLayout;

  public DialogWithdrawSelectPayTypeCommonBinding(Object _bindingComponent, View _root,
      ImageView closeIv, ShapeTextView withdrawTv, ImageView wxSelectIv,
      ConstraintLayout wxSelectLayout, ImageView zfbSelectIv, ConstraintLayout zfbSelectLayout) {
    // The 0 tells ViewDataBinding that this binding observes no local fields, so no observable
    // slots are set up.
    super(_bindingComponent, _root, 0);
    this.closeIv = closeIv;
    this.withdrawTv = withdrawTv;
    this.wxSelectIv = wxSelectIv;
    this.wxSelectLayout = wxSelectLayout;
    this.zfbSelectIv = zfbSelectIv;
    this.zfbSelectLayout = zfbSelectLayout;
  }

  @NonNull
  public static DialogWithdrawSelectPayTypeCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (DialogWithdrawSelectPayTypeCommonBinding)inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type_common, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawSelectPayTypeCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a window or container itself.
    return (DialogWithdrawSelectPayTypeCommonBinding)inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type_common, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWithdrawSelectPayTypeCommonBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; the layout id tells the binding lookup which class to
    // build for it.
    return (DialogWithdrawSelectPayTypeCommonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdraw_select_pay_type_common);
  }
}
