/*
 * Turns an inflated layout's root view into the matching binding class for the module's two photo
 * picker layouts. getDataBinder looks the R.layout id up in layoutIds, then checks the root's tag
 * before building LibActivityPhotoSelectBindingImpl or LibFragmentPhotoSelectBindingImpl; ids it
 * doesn't know give null. getLayoutId answers the reverse lookup through LayoutRegistry, and
 * collectDependencies adds the base adapters mapper for lookups outside this module.
 */
package com.garrilix.lib_photo_select;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lib_photo_select.databinding.LibActivityPhotoSelectBindingImpl;
import com.garrilix.lib_photo_select.databinding.LibFragmentPhotoSelectBindingImpl;
import com.garrilix.tool2.R;

import java.util.ArrayList;
import java.util.List;

import app.core.LayoutRegistry;
import app.core.StringHelpers;

/**
 * Maps the photo picker's layouts to their binding classes. Tags map back to layouts through
 * LayoutRegistry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * R.layout id to local number 1 or 2; SparseIntArray.get answers 0 for other ids, a value no
   * entry uses.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  private static final int LAYOUT_LIBACTIVITYPHOTOSELECT = 1;

  private static final int LAYOUT_LIBFRAGMENTPHOTOSELECT = 2;

  static {
    layoutIds.put(R.layout.lib_activity_photo_select, LAYOUT_LIBACTIVITYPHOTOSELECT);
    layoutIds.put(R.layout.lib_fragment_photo_select, LAYOUT_LIBFRAGMENTPHOTOSELECT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // 0 means the layout is not one of this module's, so it falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag names the layout variant the root came from; without it no binding can be
        // chosen.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBACTIVITYPHOTOSELECT: {
          // Only the _0 variant exists; any other tag throws rather than binding views that may
          // not match.
          if ("layout/lib_activity_photo_select_0".equals(tag)) {
            return new LibActivityPhotoSelectBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for lib_activity_photo_select is invalid. Received: ", tag));
        }
        case  LAYOUT_LIBFRAGMENTPHOTOSELECT: {
          if ("layout/lib_fragment_photo_select_0".equals(tag)) {
            return new LibFragmentPhotoSelectBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for lib_fragment_photo_select is invalid. Received: ", tag));
        }
      }
    }
    // Layouts of other modules end here, leaving them to the other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several roots.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same answer as a null tag.
    Integer tmpVal = LayoutRegistry.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module's layouts declare no variables.
    return null;
  }
}
