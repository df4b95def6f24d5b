// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry: only what the app calls.
package com.qq.e.comm.managers;

public class GDTAdManager {
    GDTAdManager() {
    }

    /**
     * Shows the dialog for apps the ads downloaded but nobody opened or installed yet, and returns
     * how many it lists. The stand-in downloads nothing, so there are none.
     */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }

    public interface GDTAppDialogClickListener {
        void onButtonClick(int which);
    }
}
