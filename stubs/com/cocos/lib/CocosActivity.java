// Stand-in for the Cocos Creator Android host (com.cocos.lib), not served by any registry: only what the app uses.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
