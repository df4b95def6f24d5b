package com.home.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.home.activity.R;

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
    super(_bindingComponent, _root, 0);
    this.nameLabel = nameLabel;
    this.nameEdit = nameEdit;
    this.idNumberLabel = idNumberLabel;
    this.idNumberEdit = idNumberEdit;
    this.closeButton = closeButton;
    this.submitButton = submitButton;
  }

  @NonNull
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogRealNameAuthBinding) inflateInternal(inflater, R.layout.dialog_real_name_auth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRealNameAuthBinding bind(@NonNull View view) {
    return (DialogRealNameAuthBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_real_name_auth);
  }
}
