// Stand-in for the Alipay SDK internals (com.alipay.sdk), not served by any registry: only what the app calls.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * The SDK's web payment screen.
 */
public class H5PayActivity extends Activity {
    public static int ࠅ;
}
