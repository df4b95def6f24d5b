package app.core;

/**
 * instance starts null and stays public and mutable; Companion is created when the class loads.
 */
public final class PhoneVerifier {
	public static PhoneVerifier instance;

	public static final HolderCompanion Companion = new HolderCompanion(null);

	public static PhoneVerifier get() {
		if (instance == null) {
			instance = new PhoneVerifier();
		}
		return instance;
	}

	/**
	 * One-tap phone check: hands back the carrier token and access token. No carrier SDK is linked,
	 * so both are empty and the caller falls back to the SMS page.
	 */
	public void verifyPhone(kotlin.jvm.functions.Function2<String, String, kotlin.Unit> callback) {
		callback.invoke("", "");
	}
}
