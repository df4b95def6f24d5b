package com.home.activity.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the view of activity_test that TestActivity reads: the register-account button. The other
 * buttons call the activity's handlers through android:onClick.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Button 註冊賬號;

  public ActivityTestBinding(Object _bindingComponent, View _root, Button 註冊賬號) {
    super(_bindingComponent, _root, 0);
    this.註冊賬號 = 註冊賬號;
  }
}
