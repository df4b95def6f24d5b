/*
 * Typed binding for the fragment_withdrawal_record layout: a title, a refreshable
 * WithdrawalRecycerView list, and an icon with text for the no-records state. A
 * WithdrawalRecordFragment is set as a variable through setFragment, and subclasses must also
 * provide an onWithdrawalNoClick hook. inflate and bind use the default DataBindingComponent and
 * cast the result to this type, which FragmentWithdrawalRecordBindingImpl implements.
 */
package com.daltalin.gm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltalin.gm.R;
import com.daltalin.gm.fragment.WithdrawalRecordFragment;
import com.daltalin.gm.widget.WithdrawalRecycerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWithdrawalRecordBinding extends ViewDataBinding {

    /**
     * Fragment last passed to setFragment; it stays null until a fragment is set.
     */
    public WithdrawalRecordFragment mFragment;
    @NonNull
    public final WithdrawalRecycerView recycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView settingTitle;
    /**
     * Empty-state views, at slots 3 and 4 in the Impl's id table.
     */
    @NonNull
    public final ImageView withdrawalNoIcon;
    @NonNull
    public final TextView withdrawalNoText;

    @NonNull
    public static FragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (FragmentWithdrawalRecordBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_withdrawal_record, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (FragmentWithdrawalRecordBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_withdrawal_record, null, false, component);
    }

    public FragmentWithdrawalRecordBinding(Object _bindingComponent, View _root,
        WithdrawalRecycerView recycler,
        SmartRefreshLayout refreshLayout,
        TextView settingTitle,
        ImageView withdrawalNoIcon,
        TextView withdrawalNoText
        ) {
        // No observable fields are tracked, so the local field count is 0.
        super(_bindingComponent, _root, 0);
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.settingTitle = settingTitle;
        this.withdrawalNoIcon = withdrawalNoIcon;
        this.withdrawalNoText = withdrawalNoText;
    }

    /**
     * The view must be the root of this layout.
     */
    public static FragmentWithdrawalRecordBinding bind(@NonNull View view) {
        return (FragmentWithdrawalRecordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
            R.layout.fragment_withdrawal_record);
    }

    /**
     * Stores the fragment; the Impl marks it dirty and requests a rebind.
     */
    public abstract void setFragment(@Nullable WithdrawalRecordFragment fragment);

    public abstract void onWithdrawalNoClick();
}
