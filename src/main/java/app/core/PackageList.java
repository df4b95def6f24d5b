package app.core;

/**
 * Packages that host the UODIS open-devices service.
 */
public final class PackageList {
    public static final String[] uodisPackages = {
            "com.huawei.hwid", "com.huawei.hwid.tv", "com.huawei.hms", "com.huawei.hwid.lite", "com.huawei.hwid.core"
    };
}
