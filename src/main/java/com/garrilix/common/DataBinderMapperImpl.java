package com.garrilix.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutBaseTitlebarBindingImpl;
import com.garrilix.common.databinding.LayoutDefaultPageBindingImpl;

/**
 * Maps the common module's data-bound layouts (title bar, default page) to their bindings. A view
 * is bound only when its root carries the layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.layout_base_titlebar && "layout/layout_base_titlebar_0".equals(tag)) {
      return new LayoutBaseTitlebarBindingImpl(view, component);
    }
    if (layoutId == R.layout.layout_default_page && "layout/layout_default_page_0".equals(tag)) {
      return new LayoutDefaultPageBindingImpl(view, component);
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
