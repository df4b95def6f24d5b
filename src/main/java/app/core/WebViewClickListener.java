/*
 * Click listener for WebViewActivity buttons: action 0 goes back in the activity, and any other
 * value finishes it.
 */
package app.core;

import android.view.View;

import com.garrilix.common.webview.WebViewActivity;

public final class WebViewClickListener implements View.OnClickListener {
    public final int action;

    public WebViewClickListener(WebViewActivity activity , int action) {
        this.action = action;
        this.activity = activity;
    }

    public final WebViewActivity activity;
    
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
            activity.goBack();
            break;
            
            default:

            activity.finish();
            break;
        }
    }
}
