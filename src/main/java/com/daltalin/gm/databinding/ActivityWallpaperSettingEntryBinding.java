/*
 * Typed data-binding entry points for the activity_wallpaper_setting_entry layout. Both inflate
 * overloads and bind use the default DataBindingComponent and cast the ViewDataBinding the
 * framework builds for that layout to this type, which ActivityWallpaperSettingEntryBindingImpl
 * implements. The layout has no bindable variables (the Impl's setVariable accepts none), so there
 * is nothing to set after inflating.
 */
package com.daltalin.gm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltalin.gm.R;

public abstract class ActivityWallpaperSettingEntryBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
     */
    public ActivityWallpaperSettingEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityWallpaperSettingEntryBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (ActivityWallpaperSettingEntryBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_wallpaper_setting_entry, null, false, component);
    }

    @NonNull
    public static ActivityWallpaperSettingEntryBinding inflate(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (ActivityWallpaperSettingEntryBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_wallpaper_setting_entry, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated view, which must be the root of this layout.
     */
    public static ActivityWallpaperSettingEntryBinding bind(@NonNull View view) {
        return (ActivityWallpaperSettingEntryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
            R.layout.activity_wallpaper_setting_entry);
    }
}
