package com.garrilix.tool2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.tool2.R;

/**
 * Binding for tool2_activity_main, the tool main page: its title and the tool list.
 */
public abstract class Tool2ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView rlv;

    public Tool2ActivityMainBinding(Object _bindingComponent, View _root, TextView tvTitle, RecyclerView rlv) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.tvTitle = tvTitle;
        this.rlv = rlv;
    }

    @NonNull
    public static Tool2ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static Tool2ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_activity_main, null, false, component);
    }

    /**
     * The view must be the root of tool2_activity_main.
     */
    public static Tool2ActivityMainBinding bind(@NonNull View view) {
        return (Tool2ActivityMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_activity_main);
    }
}
