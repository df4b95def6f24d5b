/*
 * Clickable span for the user agreement link in the auth fragment. A click opens the web view
 * screen with the agreement URL, but only while the user is not logged in. The link is drawn in
 * the app's main color without an underline.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garrilix.common.R;
import com.garrilix.common.auth.MessageAuthFragment;
import com.garrilix.common.webview.WebViewActivity;

public final class UserAgreementSpan extends ClickableSpan {

    public final MessageAuthFragment fragment;

    public UserAgreementSpan(MessageAuthFragment messageAuthFragment) {
        this.fragment = messageAuthFragment;
    }

    @Override
    public final void onClick(View view) {
        MessageAuthFragment messageAuthFragment = this.fragment;
        if (!messageAuthFragment.isLoggedIn()) {
            // The extras give the agreement URL, a fixed title, the task name "Login" and a flag
            // that hides the close control.
            Intent intent = new Intent(messageAuthFragment.context, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Url", AgreementConfig.getUserAgreementUrl());
            bundle.putString("Title", "用户协议");
            bundle.putString("Task", "Login");
            bundle.putBoolean("isShowClose", false);
            intent.putExtras(bundle);
            messageAuthFragment.startActivity(intent);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Color is read from the fragment's context each time the span is drawn, so that context
        // must be set by then.
        textPaint.setColor(this.fragment.context.getColor(R.color.mainColor));
        textPaint.setUnderlineText(false);
    }
}
