// Stand-in for an unknown obfuscated library (com.byazt.re), not served by any registry: only what the app calls.
package com.byazt.re;

/**
 * Factories handing out a new value on each call. What the library's factories build is not
 * known, so each gives a new plain Object.
 */
public final class tc {
    public static Object ఌ() { return new Object(); }
    public static Object ਉ() { return new Object(); }
    public static Object Ԙ() { return new Object(); }
    public static Object ᄵ() { return new Object(); }
    public static Object ࢬ() { return new Object(); }
    public static Object ᇳ() { return new Object(); }
    public static Object ي() { return new Object(); }
    public static Object ౚ() { return new Object(); }
    public static Object ໄ() { return new Object(); }
    public static Object ቂ() { return new Object(); }
    public static Object ঙ() { return new Object(); }
    public static Object ಝ() { return new Object(); }
    public static Object ॸ() { return new Object(); }
    public static Object Ӥ() { return new Object(); }
    public static Object ߿() { return new Object(); }
    public static Object ะ() { return new Object(); }
}
