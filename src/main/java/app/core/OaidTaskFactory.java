package app.core;

import com.qq.e.comm.managers.GDTAdManager;

/**
 * A callback shared by several owners; kind says which role it plays. Kind 11 is the listener of
 * GDT's open-or-install-app dialog, whose button needs no further action from the app.
 */
public final class OaidTaskFactory implements GDTAdManager.GDTAppDialogClickListener {
    public final Object owner;
    public final int kind;

    public OaidTaskFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onButtonClick(int which) {
    }
}
