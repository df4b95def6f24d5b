package app.core;

/**
 * The UODIS service hosts HuaweiOaidProvider probes, five names.
 */
public final class HuaweiPackages {
    public static final String[] NAMES = PackageList.uodisPackages;
}
