/*
 * Holds the single fragment container of the picture-selected layout. Static factories inflate
 * that layout, with or without a parent, or bind an already inflated view, each using the default
 * binding component. The concrete subclass supplies the container once, in the constructor.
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

public abstract class Tool2ActivityPictureSelected2Binding extends ViewDataBinding {
	public final FrameLayout containerFragment;

	public Tool2ActivityPictureSelected2Binding(Object bindingComponent, View view, FrameLayout containerFragment) {
		// Zero observable local fields, so this binding has nothing to watch.
		super(bindingComponent, view, 0);
		this.containerFragment = containerFragment;
	}

	@NonNull
	public static Tool2ActivityPictureSelected2Binding inflate(@NonNull LayoutInflater inflater) {
		DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
		// Inflates detached, so the caller attaches the root itself.
		return (Tool2ActivityPictureSelected2Binding)inflateInternal(inflater, R.layout.tool2_activity_picture_selected2, null, false, defaultComponent);
	}

	public static Tool2ActivityPictureSelected2Binding bind(@NonNull View view) {
		return (Tool2ActivityPictureSelected2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_activity_picture_selected2);
	}

	@NonNull
	public static Tool2ActivityPictureSelected2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
		DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
		return (Tool2ActivityPictureSelected2Binding)inflateInternal(inflater, R.layout.tool2_activity_picture_selected2, viewGroup, attachToRoot, defaultComponent);
	}
}
