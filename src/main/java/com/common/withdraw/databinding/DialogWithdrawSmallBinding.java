/*
 * Holds typed references to the views of the small withdraw dialog: amount, account, avatar,
 * channel and delay texts, confirm and close controls, a divider, and a shaped background. It also
 * holds a nested binding for an included success layout. That nested binding is a ViewDataBinding,
 * not a view, so the concrete subclass must pass invalidation, pending-binding checks and the
 * lifecycle owner on to it. Instances come from inflate or bind, which use the default binding
 * component.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.RoundedImageView;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogWithdrawSmallBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTv;

  @NonNull
  public final RoundedImageView avatarIv;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView delayDescTv;

  @NonNull
  public final StrokeTextView ensureTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView moneyTv;

  /**
   * A child binding rather than a view; reach the included layout's views through its own fields.
   */
  @NonNull
  public final WithdrawSuccessSmallLayoutBinding withdrawSuccessSmallLayout;

  @NonNull
  public final ShapeConstraintLayout shapeBg;

  public DialogWithdrawSmallBinding(Object _bindingComponent, View _root,
      TextView accountTv, RoundedImageView avatarIv, TextView channelTv, ImageView closeIv,
      TextView delayDescTv, StrokeTextView ensureTv, View line, TextView moneyTv,
      WithdrawSuccessSmallLayoutBinding withdrawSuccessSmallLayout,
      ShapeConstraintLayout shapeBg) {
    // The 1 reserves a single local-field slot, which the subclass uses for change notices from
    // the included layout's binding.
    super(_bindingComponent, _root, 1);
    this.accountTv = accountTv;
    this.avatarIv = avatarIv;
    this.channelTv = channelTv;
    this.closeIv = closeIv;
    this.delayDescTv = delayDescTv;
    this.ensureTv = ensureTv;
    this.line = line;
    this.moneyTv = moneyTv;
    this.withdrawSuccessSmallLayout = withdrawSuccessSmallLayout;
    this.shapeBg = shapeBg;
  }

  @NonNull
  public static DialogWithdrawSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return (DialogWithdrawSmallBinding)inflateInternal(inflater, R.layout.dialog_withdraw_small, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return (DialogWithdrawSmallBinding)inflateInternal(inflater, R.layout.dialog_withdraw_small, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWithdrawSmallBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; the layout id picks which binding class is built for
    // it.
    return (DialogWithdrawSmallBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdraw_small);
  }
}
