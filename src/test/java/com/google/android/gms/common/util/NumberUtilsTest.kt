/*
 * Checks that parseHexLong reads up to 16 hex digits as a signed two's-complement long, and throws
 * NumberFormatException on a 17-digit value.
 */
package com.google.android.gms.common.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class NumberUtilsTest {
    @Test
    fun parsesUpToSixteenHexDigitsAsSignedLong() {
        assertEquals(255L, NumberUtils.parseHexLong("ff"))
        assertEquals(-1L, NumberUtils.parseHexLong("ffffffffffffffff"))
        assertEquals(Long.MIN_VALUE, NumberUtils.parseHexLong("8000000000000000"))
        assertThrows(NumberFormatException::class.java) { NumberUtils.parseHexLong("10000000000000000") }
    }
}
