/*
 * Abstract binding for dialog_prevent_addiction. It holds the two tagged text views and declares
 * the two variable setters, which the generated subclass implements. mTipBean is protected so that
 * the subclass can read it when it rebinds.
 */
package com.home.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.PreventAddictionClickListener;
import com.garrilix.common.bean.PreventAddictionTipBean;

/**
 * Binds dialog_prevent_addiction: the tip's content into contentText, and the confirm button to
 * the click handler.
 */
public abstract class DialogPreventAddictionBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView contentText;

  @Nullable
  protected PreventAddictionTipBean mTipBean;

  public DialogPreventAddictionBinding(Object _bindingComponent, View _root, TextView confirmButton,
      TextView contentText) {
    // Passes 0 observed fields, so the tip bean is read only on a rebind. A changed tip needs
    // another setTipBean call to show.
    super(_bindingComponent, _root, 0);
    this.confirmButton = confirmButton;
    this.contentText = contentText;
  }

  public abstract void setTipBean(@Nullable PreventAddictionTipBean tipBean);

  public abstract void setClick(@Nullable PreventAddictionClickListener click);
}
