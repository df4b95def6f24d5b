package com.garrilix.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.FragmentLogOutBindingImpl;
import com.garrilix.common.databinding.FragmentTestAdBindingImpl;
import com.garrilix.common.databinding.LayoutBaseTitlebarBindingImpl;
import com.garrilix.common.databinding.LayoutDefaultPageBindingImpl;

/**
 * Maps the common module's data-bound layouts (title bar, default page, ad test page,
 * account deletion page) to their
 * bindings. A view is bound only when its root carries the layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /** FragmentTestAdBindingImpl takes no null component, and DataBindingUtil's default is null. */
  private static final DataBindingComponent NO_COMPONENT = new DataBindingComponent() {
  };

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.layout_base_titlebar && "layout/layout_base_titlebar_0".equals(tag)) {
      return new LayoutBaseTitlebarBindingImpl(view, component);
    }
    if (layoutId == R.layout.layout_default_page && "layout/layout_default_page_0".equals(tag)) {
      return new LayoutDefaultPageBindingImpl(view, component);
    }
    if (layoutId == R.layout.fragment_test_ad && "layout/fragment_test_ad_0".equals(tag)) {
      return new FragmentTestAdBindingImpl(view, component != null ? component : NO_COMPONENT);
    }
    if (layoutId == R.layout.fragment_log_out && "layout/fragment_log_out_0".equals(tag)) {
      return new FragmentLogOutBindingImpl(view, component);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
