/*
 * Callable that asks the GDT ad manager to show its open-or-install app dialog, using a factory
 * built from the owner. It returns 0 if that call throws.
 */
package app.core;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.concurrent.Callable;

public final class OpenDialogTask implements Callable {
	public final ParamsSource owner;

	public OpenDialogTask(ParamsSource owner) {
		this.owner = owner;
	}

	@Override
	public Object call() {
		ParamsSource watchable = owner;
		// getClass runs outside the try, so a null owner throws NullPointerException instead of
		// returning 0.
		watchable.getClass();
		try {
			return GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new OaidTaskFactory(watchable, 11));
		} catch (Throwable th) {
			return 0;
		}
	}
}
