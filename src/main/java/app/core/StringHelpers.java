/*
 * Static helpers that perform string concatenation, protobuf size sums, small float formulas and a
 * few wrapper calls in one expression each. Methods that take a StringBuilder append to the
 * caller's builder and change its contents.
 */
package app.core;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.byazt.mr.RecyclerView;
import com.google.protobuf.CodedOutputStream;
import com.garrilix.wrapper.ad.exception.JlAdException;
import com.kwad.sdk.core.d.c;

import java.io.File;
import java.lang.reflect.Array;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function3;

import okio.Path;

public abstract class StringHelpers {
    public static String concatFive(String prefix, String first, String second, String third, String fourth) { return new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString(); }
    /**
     * Adds the varint byte count of value, which is 1 to 5, to the three other terms. For example,
     * value 300 takes 2 bytes, and a negative int, read as uint32, takes 5.
     */
    public static int sumUInt32Size(int value, int first, int second, int third) { return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third; }
    /**
     * The callback receives the flag, the data, and a new JlAdException built from the code and
     * message, in that order.
     */
    public static void invokeWithAdException(int code, String message, Function3 callback, Boolean flag, Object data) { callback.invoke(flag, data, new JlAdException(code, message)); }
    public static String concatLong(String prefix, long value) { return new StringBuilder(prefix).append(value).toString(); }
    /**
     * Builds prefix plus value and passes the text with the tag to c.d.
     */
    public static void logBoolean(String prefix, boolean value, String tag) { c.d(tag, new StringBuilder(prefix).append(value).toString()); }
    public static String concatFragment(String prefix, Fragment fragment, String suffix) { return new StringBuilder(prefix).append(fragment).append(suffix).toString(); }
    public static String concatPath(String prefix, Path path) { return new StringBuilder(prefix).append(path).toString(); }
    public static String appendThree(StringBuilder builder, String first, String second, String third) { return builder.append(first).append(second).append(third).toString(); }
    public static String concatFile(String prefix, File file) { return new StringBuilder(prefix).append(file).toString(); }
    /**
     * Integer arithmetic wraps on overflow. For example, "a".hashCode() is 97, so offset 3 and
     * factor 31 give 3100.
     */
    public static int hashCombine(String text, int offset, int factor) { return (text.hashCode() + offset) * factor; }
    /**
     * Returns the builder rather than a String so the caller can keep appending.
     */
    public static StringBuilder newBuilderIntString(String prefix, int value, String suffix) { return new StringBuilder(prefix).append(value).append(suffix); }
    public static String appendThrowableMessage(Throwable error, StringBuilder builder) { return builder.append(error.getMessage()).toString(); }
    public static String concatIntString(String prefix, int value, String suffix) { return new StringBuilder(prefix).append(value).append(suffix).toString(); }
    /**
     * Both rules are added without an anchor view, so only parent-relative verbs such as centering
     * or parent alignment take effect.
     */
    public static RelativeLayout.LayoutParams createRelativeLayoutParams(int width, int height, int firstRule, int secondRule) { RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(width, height); p.addRule(firstRule); p.addRule(secondRule); return p; }
    /**
     * Each single call is synchronized, but iterating the map still requires the caller to
     * synchronize on the map.
     */
    public static Map newSynchronizedMap() { return Collections.synchronizedMap(new HashMap()); }
    public static String appendIntChar(StringBuilder builder, int value, char suffix) { return builder.append(value).append(suffix).toString(); }
    /**
     * Example: (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleOffset(float value, float origin, float factor, float offset) { return (value - origin) * factor + offset; }
    /**
     * Uses Java string conversion, so 7 and "px" give "7px".
     */
    public static String prefixIntString(int value, String suffix) { return value + suffix; }
    /**
     * The exception is returned rather than thrown, and only if noImpl returns normally.
     */
    public static KotlinNothingValueException noImplError() { Unimplemented.noImpl(); return new KotlinNothingValueException(); }
    /**
     * The index is the sum of the three ints, so out-of-range or overflowing sums surface from the
     * token's charAt.
     */
    public static char charAtOffset(int first, int second, int third, StringToken token) { return token.charAt(first + second + third); }
    /**
     * Any non-null Integer throws ClassCastException. Only null returns normally.
     */
    public static void requireNull(Integer value) { if (value != null) throw new ClassCastException(); }
    public static String appendFour(StringBuilder builder, String first, String second, String third, String fourth) { builder.append(first); builder.append(second); builder.append(third); builder.append(fourth); return builder.toString(); }
    public static String appendIntString(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static StringBuilder newBuilderConcat(String first, String second) { return new StringBuilder().append(first).append(second); }
    /**
     * Example: (10 - 2 * 3) / 2 = 2. A divisor of 0 yields infinity or NaN under float rules.
     */
    public static float divideResidual(float factorA, float factorB, float total, float divisor) { return (total - factorA * factorB) / divisor; }
    /**
     * Creates an array of the template's runtime component type, so a String[] template yields a
     * String[]. A negative length throws NegativeArraySizeException.
     */
    public static Object newArrayOfSameType(Object[] template, int length) { return Array.newInstance(template.getClass().getComponentType(), length); }
    public static String concatObject(String prefix, Object value) { return new StringBuilder(prefix).append(value).toString(); }
    public static String appendLongString(StringBuilder builder, long value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String concatFour(String prefix, String first, String second, String third) { return new StringBuilder(prefix).append(first).append(second).append(third).toString(); }
    /**
     * Appends the result of view.v() to the caller's builder and returns the builder's full text.
     */
    public static String appendViewText(RecyclerView view, StringBuilder builder) { builder.append(view.v()); return builder.toString(); }
}
