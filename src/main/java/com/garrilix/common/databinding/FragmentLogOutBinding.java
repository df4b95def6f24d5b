/*
 * Declares the typed view fields and the two variables of the log-out layout. The Impl subclass
 * fills the fields from the inflated views and decides how the variables drive them.
 */
package com.garrilix.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.destroy.LogOutViewModel;
import com.garrilix.common.destroy.ProxyClick;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.common.widget.TitleBar;

/**
 * Binding for fragment_log_out: status-bar spacer, title bar, the deletion page and the confirm
 * button, which is enabled once viewModel.pageFinished is true and calls clickProxy.clearUser().
 */
public abstract class FragmentLogOutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flStatusBar;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final JLWebView webView;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Kept here so getViewModel can read it; the subclass's setViewModel writes it and schedules a
     * rebind.
     */
    protected LogOutViewModel mViewModel;

    protected ProxyClick mClickProxy;

    /**
     * The views arrive already looked up. _localFieldCount is how many observables the binding
     * tracks.
     */
    public FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flStatusBar, TitleBar titleBar, JLWebView webView, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flStatusBar = flStatusBar;
        this.titleBar = titleBar;
        this.webView = webView;
        this.tvConfirm = tvConfirm;
    }

    /**
     * An implementation stores the value in mViewModel, because the getter below reads that field.
     */
    public abstract void setViewModel(@Nullable LogOutViewModel viewModel);

    @Nullable
    public LogOutViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickProxy(@Nullable ProxyClick clickProxy);

    @Nullable
    public ProxyClick getClickProxy() {
        return mClickProxy;
    }
}
