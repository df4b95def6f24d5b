package com.google.android.gms.common.util;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import core.StringBuildUtil;

/**
 * Utility methods related to working with Numbers (e.g. {@link Long}).
 */
@KeepForSdk
@VisibleForTesting
public class NumberUtils {
    private NumberUtils() {

    }

    /**
     * Parses a hexadecimal string into a long. It's similar to calling
     * {@code Long.parseLong(hexString, 16)}, except that it also supports {@code hexString} having a
     * length of 16 characters, in which case it parses the input as a signed 64-bit number.
     *
     * @throws NumberFormatException if {@code hexString} cannot be parsed as a long.
     */
    @KeepForSdk
    public static long parseHexLong(@RecentlyNonNull String hexString) {
        if (hexString.length() > 16) {
            // The extra 37 is the length of the two fixed text pieces.
            throw new NumberFormatException(StringBuildUtil.appendThree(new StringBuilder(hexString.length() + 37), "Invalid input: ", hexString, " exceeds 16 characters"));
        } else if (hexString.length() == 16) {
            // Each 8-digit half fits in a long, so neither parse overflows; the high half is
            // shifted up 32 bits and ORed with the low half, e.g. "ffffffffffffffff" gives -1.
            return (Long.parseLong(hexString.substring(8), 16) | (Long.parseLong(hexString.substring(0, 8), 16) << 32));
        } else {
            // Fewer than 16 digits always fit in a signed long.
            return Long.parseLong(hexString, 16);
        }
    }
}
