/*
 * Turns a view and a layout id into the generated binding for one of this module's five data-bound
 * layouts. getDataBinder is the only member that answers anything else than null or 0.
 */
package com.common.withdraw;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeCommonBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSmallBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSuccessBigBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBindingImpl;
import com.common.withdraw.databinding.WithdrawSuccessSmallLayoutBindingImpl;

/**
 * Maps the withdraw module's data-bound layouts to their bindings. A view is bound only when its
 * root carries the layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each check needs both the layout id and the root tag written at build time
   * ("layout/<name>_0"). If the id matches but the tag does not, for example on a view inflated
   * without binding tags, the check falls through and no binding is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.dialog_withdraw_select_pay_type_common && "layout/dialog_withdraw_select_pay_type_common_0".equals(tag)) {
      return new DialogWithdrawSelectPayTypeCommonBindingImpl(view, component);
    }
    if (layoutId == R.layout.dialog_withdraw_success_big && "layout/dialog_withdraw_success_big_0".equals(tag)) {
      return new DialogWithdrawSuccessBigBindingImpl(view, component);
    }
    if (layoutId == R.layout.dialog_withdraw_success_new && "layout/dialog_withdraw_success_new_0".equals(tag)) {
      return new DialogWithdrawSuccessNewBindingImpl(view, component);
    }
    if (layoutId == R.layout.dialog_withdraw_small && "layout/dialog_withdraw_small_0".equals(tag)) {
      return new DialogWithdrawSmallBindingImpl(view, component);
    }
    if (layoutId == R.layout.withdraw_success_small_layout && "layout/withdraw_success_small_layout_0".equals(tag)) {
      return new WithdrawSuccessSmallLayoutBindingImpl(view, component);
    }
    // An unknown layout id, or a tag that does not match, gives null.
    return null;
  }

  /**
   * Layouts with several root views are not mapped, so this always gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * No tag is mapped back to a layout: every tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * No bindable id is given a name here: every id gives null.
   */
  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
