/*
 * Packages a ToolScanJsInterface, an integer value and an action code into a Runnable, so that a
 * later call to run delivers the value to that interface.
 */
package app.core;

import com.garrilix.tool2.base.module.web.jsinterface.ToolScanJsInterface;

public final class ToolScanTask implements Runnable {
    public final int action;
    public final ToolScanJsInterface jsInterface;
    public final int value;

    public ToolScanTask(ToolScanJsInterface jsInterface, int value, int action) {
        this.action = action;
        this.jsInterface = jsInterface;
        this.value = value;
    }

    // Dispatches the value to one of two ToolScanJsInterface callbacks, chosen by action
    @Override
    public final void run() {
        // Only action 0 selects handleValue; any other code, including negative ones, goes to
        // handleAction.
        switch (action) {
            case 0:
                ToolScanJsInterface.handleValue(jsInterface, value);
                return;
            default:
                ToolScanJsInterface.handleAction(jsInterface, value);
                return;
        }
    }
}
