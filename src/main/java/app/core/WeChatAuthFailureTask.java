/*
 * Runnable that shows a toast for a failed sign-in authorization step, chosen by error type.
 */
package app.core;

public final class WeChatAuthFailureTask extends NamedRunnable {
    public final int errorType;

    public WeChatAuthFailureTask(int errorType) {
        this.errorType = errorType;
    }

    @Override
    public final void run() {
        switch (this.errorType) {
            // Type 0 reports that fetching the access token failed; any other type reports that
            // authorization failed in general.
            case 0:
                SimpleToast.show("获取微信授权access_token失败", false, false);
                return;
            default:
                SimpleToast.show("获取微信授权失败", false, false);
                return;
        }
    }
}
