/*
 * Abstract binding for dialog_real_name_auth. The generated subclass hands in six views (two
 * labels, two edit fields, an ImageView close control and a TextView submit control) and they are
 * kept as final fields. It declares no variables, and observes no fields since 0 is passed to the
 * base.
 */
package com.home.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_real_name_auth that callers read directly.
 */
public abstract class DialogRealNameAuthBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView nameLabel;

  @NonNull
  public final android.widget.EditText nameEdit;

  @NonNull
  public final android.widget.TextView idNumberLabel;

  @NonNull
  public final android.widget.EditText idNumberEdit;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView submitButton;

  public DialogRealNameAuthBinding(Object _bindingComponent, View _root,
      android.widget.TextView nameLabel,
      android.widget.EditText nameEdit,
      android.widget.TextView idNumberLabel,
      android.widget.EditText idNumberEdit,
      android.widget.ImageView closeButton,
      android.widget.TextView submitButton) {
    // With 0 observed fields, the edits' contents are never pushed into the binding. Code that
    // needs the text reads nameEdit and idNumberEdit directly.
    super(_bindingComponent, _root, 0);
    this.nameLabel = nameLabel;
    this.nameEdit = nameEdit;
    this.idNumberLabel = idNumberLabel;
    this.idNumberEdit = idNumberEdit;
    this.closeButton = closeButton;
    this.submitButton = submitButton;
  }
}
