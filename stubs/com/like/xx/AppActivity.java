// Stand-in for the Cocos game host activity (com.like.xx.AppActivity, built with the game, not served by any registry):
// a plain host that receives what the managers send to the game script and keeps it in order.
package com.like.xx;

import com.cocos.lib.CocosActivity;

import java.util.ArrayList;
import java.util.List;

public class AppActivity extends CocosActivity {
    public final List<String[]> received = new ArrayList<>();
    public boolean licenseFinished;

    public void callback(String name, Object data) {
        received.add(new String[]{"callback", name, String.valueOf(data)});
    }

    public void sendResponse(String name, Object data) {
        received.add(new String[]{"sendResponse", name, String.valueOf(data)});
    }

    public void sendEvent(String name, Object data) {
        received.add(new String[]{"sendEvent", name, String.valueOf(data)});
    }

    public void dispatchEvent(String name, Object data) {
        received.add(new String[]{"dispatchEvent", name, String.valueOf(data)});
    }

    public void finishLicense() {
        licenseFinished = true;
    }
}
