package app.core;

import com.garrilix.tool2.base.module.web.jsinterface.ToolScanJsInterface;

public final class ToolScanTask implements Runnable {
    public final int action;
    public final ToolScanJsInterface jsInterface;
    public final int value;

    /**
     * Parameter order differs from field order: the second argument is the value and the third the
     * action.
     */
    public ToolScanTask(ToolScanJsInterface toolScanJsInterface, int i, int i2) {
        this.action = i2;
        this.jsInterface = toolScanJsInterface;
        this.value = i;
    }

    // Dispatches the value to one of two ToolScanJsInterface callbacks, chosen by action
    @Override
    public final void run() {
        int i = this.action;
        int i2 = this.value;
        ToolScanJsInterface toolScanJsInterface = this.jsInterface;
        switch (i) {
            case 0:
                ToolScanJsInterface.handleValue(toolScanJsInterface, i2);
                return;
            // Every action except 0, not only 1, calls handleAction.
            default:
                ToolScanJsInterface.handleAction(toolScanJsInterface, i2);
                return;
        }
    }
}
