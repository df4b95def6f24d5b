package com.garrilix.lib_photo_select.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for lib_activity_photo_select, the activity that hosts a picker fragment.
 */
public abstract class LibActivityPhotoSelectBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;

    public LibActivityPhotoSelectBinding(Object _bindingComponent, View _root, FrameLayout content) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.content = content;
    }
}
