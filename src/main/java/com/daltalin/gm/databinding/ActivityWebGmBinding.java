/*
 * Typed binding for the activity_web_gm layout: a web page screen with a JLWebView, progress bar,
 * cover image, ad container and background layout. It also exposes two included layouts, a title
 * bar and a default page, as their own bindings. Three variables (transparent, errorText, model)
 * are held in the m-prefixed fields and set through abstract setters that ActivityWebGmBindingImpl
 * implements. inflate and bind go through the default DataBindingComponent and cast the result.
 */
package com.daltalin.gm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutBaseTitlebarBinding;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.webview.JLWebView;
import com.daltalin.gm.R;

import app.core.PageModel;

public abstract class ActivityWebGmBinding extends ViewDataBinding {

    /**
     * Last values passed to the setters, read by the Impl in executeBindings; a null transparent
     * is treated as false there.
     */
    public Boolean mTransparent;
    public String mErrorText;
    public PageModel mModel;

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final FrameLayout backgroundLayout;
    /**
     * Included-layout bindings; the Impl forwards lifecycle owner, invalidation, pending checks
     * and pending bindings to them.
     */
    @NonNull
    public final LayoutDefaultPageBinding defaultPage;
    @NonNull
    public final LayoutBaseTitlebarBinding titlebar;
    @NonNull
    public final JLWebView webView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public static ActivityWebGmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (ActivityWebGmBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_web_gm, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ActivityWebGmBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (ActivityWebGmBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_web_gm, null, false, component);
    }

    public ActivityWebGmBinding(Object _bindingComponent, View _root,
        ImageView coverImage,
        FrameLayout adContainer,
        FrameLayout backgroundLayout,
        LayoutDefaultPageBinding defaultPage,
        LayoutBaseTitlebarBinding titlebar,
        JLWebView webView,
        ProgressBar progressBar,
        RelativeLayout contentLayout
        ) {
        // Two local fields are observed, the included titlebar and defaultPage bindings, which
        // arrive as ids 0 and 1 in the Impl's onFieldChange.
        super(_bindingComponent, _root, 2);
        this.coverImage = coverImage;
        this.adContainer = adContainer;
        this.backgroundLayout = backgroundLayout;
        this.defaultPage = defaultPage;
        this.titlebar = titlebar;
        this.webView = webView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
    }

    /**
     * The view must be the root of this layout.
     */
    public static ActivityWebGmBinding bind(@NonNull View view) {
        return (ActivityWebGmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
            R.layout.activity_web_gm);
    }

    /**
     * Sets the PageModel that is passed on to the included default page.
     */
    public abstract void setModel(@Nullable PageModel model);

    /**
     * Error text for the default page; the Impl shows that page only for the disconnected-network
     * error.
     */
    public abstract void setErrorText(@Nullable String errorText);

    /**
     * True makes the background transparent and is also passed to the title bar; null counts as
     * false.
     */
    public abstract void setTransparent(@Nullable Boolean transparent);
}
