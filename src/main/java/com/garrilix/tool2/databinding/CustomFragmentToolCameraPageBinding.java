/*
 * Declares the camera page's views and its CameraProxy variable. A concrete subclass passes in the
 * found views and implements setViewModel. inflate builds the binding for
 * custom_fragment_tool_camera_page through the default data-binding component and casts the result
 * to this type. Each view field is final and is set exactly once, in the constructor.
 */
package com.garrilix.tool2.databinding;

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

import com.garrilix.tool2.R;
import com.otaliastudios.cameraview.CameraView;
import com.ruffian.library.widget.RTextView;

import core.CameraProxy;

/**
 * Base binding for custom_fragment_tool_camera_page: the camera preview with its title bar (back,
 * flash) and bottom bar (album, shutter, switch camera).
 */
public abstract class CustomFragmentToolCameraPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final View bottomView;

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final ImageView ivFlash;

    @NonNull
    public final TextView btnAlbum;

    @NonNull
    public final TextView btnSwitchCamera;

    @NonNull
    public final RTextView btnTakePicture;

    @NonNull
    public final View titleView;

    /**
     * Written by setViewModel. There is no getter, so Kotlin subclasses reach this field directly.
     */
    @Nullable
    public CameraProxy viewModel;

    /**
     * Several arguments share a type: ivBack and ivFlash, btnAlbum and btnSwitchCamera, bottomView
     * and titleView. Passing any such pair in the wrong order still compiles, but it binds the
     * wrong views.
     */
    public CustomFragmentToolCameraPageBinding(Object _bindingComponent, View _root, ImageView ivBack,
        View bottomView, CameraView cameraView, ImageView ivFlash, TextView btnAlbum,
        TextView btnSwitchCamera, RTextView btnTakePicture, View titleView) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.bottomView = bottomView;
        this.cameraView = cameraView;
        this.ivFlash = ivFlash;
        this.btnAlbum = btnAlbum;
        this.btnSwitchCamera = btnSwitchCamera;
        this.btnTakePicture = btnTakePicture;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable CameraProxy viewModel);

    @NonNull
    public static CustomFragmentToolCameraPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The cast succeeds only if the class built for this layout extends this type. Any other
        // layout id here fails with ClassCastException.
        return (CustomFragmentToolCameraPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_fragment_tool_camera_page, root, attachToRoot, component);
    }
}
