/*
 * Holds typed references to fourteen views of the newer withdraw-success dialog. These include
 * title, amount and account texts, close and confirm controls, a divider, a shape view, a series
 * of dot views with their description texts, and a constraint Group. Instances come from inflate
 * or bind, which delegate to ViewDataBinding with the default binding component, and the concrete
 * subclass fills the final fields through the constructor.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public abstract class DialogWithdrawSuccessNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView centerDescTv;

  @NonNull
  public final ImageView centerDotIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ShapeTextView ensureTv;

  /**
   * A ConstraintLayout Group applies visibility to all of its referenced views at once, so hiding
   * it hides every view it lists.
   */
  @NonNull
  public final Group grayGroup;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View greenDotIv;

  @NonNull
  public final View greyDot;

  @NonNull
  public final View line;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final TextView titleTv;

  public DialogWithdrawSuccessNewBinding(Object _bindingComponent, View _root,
      TextView accountTv, TextView bottomText, TextView centerDescTv,
      ImageView centerDotIv, ImageView closeIv, TextView descTv, ShapeTextView ensureTv,
      Group grayGroup, View greenDotIv, View greyDot, View line, TextView moneyTv,
      ShapeView shapeView, TextView titleTv) {
    // The 0 means no local fields are observed.
    super(_bindingComponent, _root, 0);
    this.accountTv = accountTv;
    this.bottomText = bottomText;
    this.centerDescTv = centerDescTv;
    this.centerDotIv = centerDotIv;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.ensureTv = ensureTv;
    this.grayGroup = grayGroup;
    this.greenDotIv = greenDotIv;
    this.greyDot = greyDot;
    this.line = line;
    this.moneyTv = moneyTv;
    this.shapeView = shapeView;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return (DialogWithdrawSuccessNewBinding)inflateInternal(inflater, R.layout.dialog_withdraw_success_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() itself.
    return (DialogWithdrawSuccessNewBinding)inflateInternal(inflater, R.layout.dialog_withdraw_success_new, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWithdrawSuccessNewBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the layout id to pick the binding class.
    return (DialogWithdrawSuccessNewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdraw_success_new);
  }
}
