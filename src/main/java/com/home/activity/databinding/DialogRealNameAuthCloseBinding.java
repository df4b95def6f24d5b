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
    super(_bindingComponent, _root, 0);
    this.agreementText = agreementText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogRealNameAuthCloseBinding) inflateInternal(inflater, R.layout.dialog_real_name_auth_close, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRealNameAuthCloseBinding bind(@NonNull View view) {
    return (DialogRealNameAuthCloseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_real_name_auth_close);
  }
}
