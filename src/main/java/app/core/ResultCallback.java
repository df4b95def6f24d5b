/*
 * Callback pair that reports either failure, with a cancel flag, or success; both carry a result
 * code and a message.
 */
package app.core;

public interface ResultCallback {
	void onFailed(boolean isCancel, int resultCode, String msg);

	void onSuccess(Object obj, int resultCode, String msg);
}
