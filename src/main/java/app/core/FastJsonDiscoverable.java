/*
 * Auto-discoverable hook whose enabled flag is read once at class load from the
 * fastjson.auto.discoverable system property. The flag stays true if the property is missing or
 * reading it throws.
 */
package app.core;

import org.glassfish.jersey.internal.spi.AutoDiscoverable;

public final class FastJsonDiscoverable implements AutoDiscoverable {
	public static volatile boolean enabled = true;

	static {
		try {
			enabled = Boolean.parseBoolean(System.getProperty("fastjson.auto.discoverable", String.valueOf(enabled)));
		} catch (Throwable th) { /*ignored*/ }
	}
}
