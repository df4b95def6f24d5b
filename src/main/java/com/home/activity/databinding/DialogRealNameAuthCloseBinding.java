/*
 * Abstract binding for dialog_real_name_auth_close. The generated subclass hands in three
 * TextViews, and they are kept as final fields. There are no variables, and 0 observed fields are
 * passed to the base.
 */
package com.home.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_real_name_auth_close that callers read directly.
 */
public abstract class DialogRealNameAuthCloseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView agreementText;

  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.TextView cancelButton;

  public DialogRealNameAuthCloseBinding(Object _bindingComponent, View _root,
      android.widget.TextView agreementText,
      android.widget.TextView confirmButton,
      android.widget.TextView cancelButton) {
    // Nothing is observed, so these views change only when callers set them.
    super(_bindingComponent, _root, 0);
    this.agreementText = agreementText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }
}
