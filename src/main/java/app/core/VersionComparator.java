/*
 * Compares version strings that are a plain number with at most one decimal part. Input that does
 * not parse ranks below any valid version, and two such inputs compare equal.
 */
package app.core;

import java.math.BigDecimal;

import kotlin.text.Regex;

public final class VersionComparator {
	public static final VersionComparator INSTANCE = new VersionComparator();
	public static final Regex pattern = new Regex("[0-9]+(?:\\.[0-9]+)?");

	public static int compareVersions(String firstVersion, String secondVersion) {
		BigDecimal firstValue = parseVersion(firstVersion);
		BigDecimal secondValue =  parseVersion(secondVersion);

		if (firstValue != null && secondValue == null) {
			return 1;
		}
		if (firstValue == null && secondValue != null) {
			return -1;
		}
		if (firstValue == null)
			return 0;
		if (secondValue == null) {
			throw new IllegalStateException("Required value was null.".toString());
		}
		// Returns BigDecimal's -1, 0 or 1. "2" and "2.0" compare equal, and "1.10" becomes 1.1, so
		// it ranks below "1.9".
		return firstValue.compareTo(secondValue);
	}

	public static BigDecimal parseVersion(String version) {
		if (version == null)
			return null;
		String trim = kotlin.text.StringsKt.trim((CharSequence) version).toString();
		// Blank text, text longer than 64 characters, or anything the whole-string pattern
		// rejects, such as "1.2.3", yields null.
		if (trim == null ||
				trim.length() == 0 ||
				trim.length() > 64 ||
				!pattern.matches(trim))
			return null;
		try {
			return (new BigDecimal(trim)).stripTrailingZeros();
		}
		catch (NumberFormatException ignored) {
			return null;
		}
	}
}
