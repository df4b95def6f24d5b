/*
 * Helpers for a byte format: a four-byte ASCII magic, a bounded UTF-8 length count, and a parser
 * for the decimal length prefix that ends with a colon.
 */
package app.core;

import java.nio.charset.StandardCharsets;

public abstract class WireFormat {
    public static final byte[] MAGIC = "JLF2".getBytes(StandardCharsets.US_ASCII);

    /** Counts the UTF-8 byte length of s, returning max + 1 once it exceeds max. */
    public static int utf8Length(String s, int max) {
        int total = 0;
        int i = 0;
        // Example: "a", U+00E9, U+20AC and a surrogate pair count 1+2+3+4 = 10. With max 5 the
        // count stops at the third character (6 > 5) and returns 6.
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c <= 127) {
                total++;
            } else if (c <= 2047) {
                total += 2;
            } else if (Character.isHighSurrogate(c) && i + 1 < s.length()) {
                char low = s.charAt(i + 1);
                if (Character.isLowSurrogate(low)) {
                    total += 4;
                    i++;
                } else {
                    total += 1;
                }
            } else if (Character.isSurrogate(c)) {
                total += 1;
            } else {
                total += 3;
            }
            if (total > max) return max + 1;
            i++;
        }
        return total;
    }

    /** Parses a decimal length of at most 9 digits terminated by ':'. */
    public static ParseResult parseLengthPrefix(byte[] buf, int off, int maxLen) {
        if (off < 0 || off >= buf.length) return null;
        int i = off;
        long len = 0;
        int digits = 0;
        // Example: bytes "12:" at offset 0 give length 12 and nextOffset 3. "1x:" fails at the
        // 'x', and ten digits fail even if their value is small.
        while (i < buf.length) {
            byte b = buf[i];
            if (b == (byte) ':') break;
            int d = b - (byte) '0';
            if (d < 0 || d > 9) return null;
            digits++;
            if (digits > 9) return null;
            len = len * 10 + d;
            if (len > maxLen) return null;
            i++;
        }
        // A prefix with no digits, or one that reaches the end of the buffer without a colon,
        // returns null, so the caller must supply a complete prefix.
        if (digits == 0 || i >= buf.length) return null;
        ParseResult r = new ParseResult(0);
        r.length = (int) len;
        r.nextOffset = i + 1;
        return r;
    }
}
