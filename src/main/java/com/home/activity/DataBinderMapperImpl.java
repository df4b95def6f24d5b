/*
 * Turns a layout id and an inflated root view into the generated binding for that layout, or turns
 * a root tag back into a layout id. getDataBinder builds a binding only when the id and the root's
 * tag name the same layout, using tags of the form layout/<name>_0. The multi-view overload and
 * convertBrIdToString always return null, so only single-root layouts are bound and no variable
 * names are resolved.
 */
package com.home.activity;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.home.activity.databinding.ActivityTestBindingImpl;
import com.home.activity.databinding.DialogPreventAddictionBindingImpl;
import com.home.activity.databinding.DialogRealNameAuthBindingImpl;
import com.home.activity.databinding.DialogRealNameAuthCloseBindingImpl;
import com.home.activity.databinding.HomeSplashActivityBindingImpl;

/**
 * Maps the home module's data-bound layouts to their bindings. A view is bound only when its
 * root carries the layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag is read once and compared with equals on the literal. A null tag or a foreign tag
    // therefore matches no branch.
    Object tag = view.getTag();
    if (layoutId == R.layout.home_splash_activity && "layout/home_splash_activity_0".equals(tag)) {
      return new HomeSplashActivityBindingImpl(view, component);
    }
    if (layoutId == R.layout.dialog_real_name_auth && "layout/dialog_real_name_auth_0".equals(tag)) {
      return new DialogRealNameAuthBindingImpl(view, component);
    }
    if (layoutId == R.layout.dialog_real_name_auth_close && "layout/dialog_real_name_auth_close_0".equals(tag)) {
      return new DialogRealNameAuthCloseBindingImpl(view, component);
    }
    if (layoutId == R.layout.dialog_prevent_addiction && "layout/dialog_prevent_addiction_0".equals(tag)) {
      return new DialogPreventAddictionBindingImpl(view, component);
    }
    if (layoutId == R.layout.activity_test && "layout/activity_test_0".equals(tag)) {
      return new ActivityTestBindingImpl(view, component);
    }
    // Reached for an id this module does not bind, or for a mismatched pair such as
    // dialog_real_name_auth's id with the splash root's tag.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is switched as the empty string. No case matches it, so the method returns 0
    // instead of throwing on a null switch.
    switch (tag == null ? "" : tag) {
      case "layout/home_splash_activity_0": return R.layout.home_splash_activity;
      case "layout/dialog_real_name_auth_0": return R.layout.dialog_real_name_auth;
      case "layout/dialog_real_name_auth_close_0": return R.layout.dialog_real_name_auth_close;
      case "layout/dialog_prevent_addiction_0": return R.layout.dialog_prevent_addiction;
      case "layout/activity_test_0": return R.layout.activity_test;
      // 0 is never a valid resource id, so callers can read it as "no layout for this tag".
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
