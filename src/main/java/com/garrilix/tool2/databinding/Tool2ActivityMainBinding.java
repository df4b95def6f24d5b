package com.garrilix.tool2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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
}
