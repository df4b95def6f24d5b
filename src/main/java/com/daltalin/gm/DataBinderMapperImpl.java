/*
 * Turns a view and a layout id into the generated binding for one of this module's three
 * data-bound layouts.
 */
package com.daltalin.gm;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltalin.gm.databinding.ActivityWallpaperSettingEntryBindingImpl;
import com.daltalin.gm.databinding.ActivityWebGmBindingImpl;
import com.daltalin.gm.databinding.FragmentWithdrawalRecordBindingImpl;

/**
 * Maps the game module's data-bound layouts to their bindings. A view is bound only when its root
 * carries the layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A match needs both the layout id and the build-time root tag. For example, activity_web_gm
   * needs the tag "layout/activity_web_gm_0". A wrong tag falls through to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.activity_web_gm && "layout/activity_web_gm_0".equals(tag)) {
      return new ActivityWebGmBindingImpl(view, component);
    }
    if (layoutId == R.layout.activity_wallpaper_setting_entry && "layout/activity_wallpaper_setting_entry_0".equals(tag)) {
      return new ActivityWallpaperSettingEntryBindingImpl(view, component);
    }
    if (layoutId == R.layout.fragment_withdrawal_record && "layout/fragment_withdrawal_record_0".equals(tag)) {
      return new FragmentWithdrawalRecordBindingImpl(view, component);
    }
    return null;
  }

  /**
   * Multi-root layouts are not mapped: this always gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * No tag maps back to a layout: always 0.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * No bindable id is named here: always null.
   */
  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
