package app.core;

import android.view.View;

import com.baidu.oauth.sdkbqt.view.WebContainer;

/**
 * An error view and the web container behind it: TaskDispatcher case 4 hides the view and
 * reloads the page.
 */
public final class ReloadHolder {
    public View view;
    public WebContainer webContainer;
}
