/*
 * Holds the content container of the replace-fragment layout. Static factories inflate that layout
 * or bind an existing view with the default binding component. The concrete subclass supplies the
 * container in the constructor, where it stays fixed.
 */
package com.garrilix.tool2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

public abstract class Tool2ActivityReplaceFragmentBinding extends ViewDataBinding {
	public final FrameLayout content;

	public Tool2ActivityReplaceFragmentBinding(Object bindingComponent, View view, FrameLayout content) {
		// Zero observable local fields are registered.
		super(bindingComponent, view, 0);
		this.content = content;
	}

	@NonNull
	public static Tool2ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
		// Inflated with no parent and not attached; the caller adds the root.
		return (Tool2ActivityReplaceFragmentBinding)inflateInternal(inflater, R.layout.tool2_activity_replace_fragment, null, false, defaultComponent);
	}

	public static Tool2ActivityReplaceFragmentBinding bind(@NonNull View view) {
		return (Tool2ActivityReplaceFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_activity_replace_fragment);
	}

	@NonNull
	public static Tool2ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
		DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
		// With a parent, its layout params apply; attachToRoot decides whether the root is added.
		return (Tool2ActivityReplaceFragmentBinding)inflateInternal(inflater, R.layout.tool2_activity_replace_fragment, viewGroup, attachToRoot, defaultComponent);
	}
}
