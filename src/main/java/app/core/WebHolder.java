package app.core;

import com.daltalin.gm.web.WebViewWithdrawActivity;

/**
 * The withdraw web page whose back press TaskDispatcher case 8 handles.
 */
public final class WebHolder {
    public WebViewWithdrawActivity activity;
}
