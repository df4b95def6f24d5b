package com.jls.oaid;

import java.lang.reflect.Method;

/**
 * ROM facts the OAID readers need.
 */
public final class OAIDRom {
    private OAIDRom() {
    }

    /**
     * Reads a system property through android.os.SystemProperties; the default when it is unset or
     * cannot be read.
     */
    public static String sysProperty(String key, String defValue) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defValue);
        } catch (Throwable e) {
            OAIDLog.print(e);
            return defValue;
        }
    }
}
