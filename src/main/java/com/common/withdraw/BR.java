package com.common.withdraw;

/**
 * Ids of this module's bindable properties; _all marks a change of every property.
 */
public class BR {
    public static final int _all = 0;
}
