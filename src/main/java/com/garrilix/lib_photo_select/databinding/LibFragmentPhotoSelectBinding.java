/*
 * Declares the five view fields of the picker fragment's layout, each set once in the constructor
 * from the view found for its id.
 */
package com.garrilix.lib_photo_select.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.widget.RecyclerPreloadView;

/**
 * Binding for lib_fragment_photo_select, the media picker grid with replaceable top and bottom areas.
 */
public abstract class LibFragmentPhotoSelectBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final TextView tipLayout;

    @NonNull
    public final RecyclerPreloadView recyclerView;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final TextView confirmButton;

    /**
     * Arguments follow slot order 1 to 5 of LibFragmentPhotoSelectBindingImpl's sViewsWithIds;
     * swapping the two FrameLayouts or the two TextViews here would still compile but bind the
     * wrong views.
     */
    public LibFragmentPhotoSelectBinding(Object _bindingComponent, View _root, FrameLayout topContainer, TextView tipLayout, RecyclerPreloadView recyclerView, FrameLayout bottomContainer, TextView confirmButton) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.topContainer = topContainer;
        this.tipLayout = tipLayout;
        this.recyclerView = recyclerView;
        this.bottomContainer = bottomContainer;
        this.confirmButton = confirmButton;
    }
}
