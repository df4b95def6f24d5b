/*
 * Small stateless helpers that build strings, do linear arithmetic, index lists from the end, log
 * an exception message, restore a canvas and add an annotated parameter to a method spec. The
 * string helpers append to a StringBuilder and return either the builder or a toString snapshot.
 * Helpers called on a receiver builder change that builder, so repeated calls on one builder add
 * up.
 */
package app.core

import android.graphics.Canvas
import com.bumptech.glide.repackaged.com.squareup.javapoet.ClassName
import com.bumptech.glide.repackaged.com.squareup.javapoet.MethodSpec
import com.bumptech.glide.repackaged.com.squareup.javapoet.ParameterSpec
import com.czhj.sdk.logger.SigmobLog
import com.tencent.mm.opensdk.utils.Log
import java.util.Random

/**
 * The receiver keeps the appended text, and the returned String is a snapshot that later appends
 * do not change.
 */
fun StringBuilder.appendStringCharAndGet(prefix: String, append: Char): String {
    this.append(prefix).append(append)
    return this.toString()
}

fun StringBuilder.appendObjectAndGet(prefix: Any?, append: String): String {
    this.append(prefix).append(append)
    return this.toString()
}

fun StringBuilder.appendAll(a1: String, a2: String, a3: String, a4: String) {
    this.append(a1).append(a2).append(a3).append(a4)
}

/**
 * Creates a new Random on each call and returns a value in [0, value), so value must be positive
 * or nextInt throws IllegalArgumentException.
 */
fun nextInt(value: Int): Int {
    return Random().nextInt(value)
}

/**
 * For example, v=5, sub=1, mul=2 and add=3 give (5-1)*2+3=11.
 */
fun scaleAndOffsetDouble(v: Double, sub: Double, mul: Double, add: Double): Double {
    return (v - sub) * mul + add
}

/**
 * A null message is appended as the text "null", and the builder keeps that text after logging.
 */
fun Throwable.logWithBuilder(append: StringBuilder) {
    append.append(this.message)
    SigmobLog.e(append.toString())
}

fun StringBuilder.appendHexAndGet(int: Int): String {
    this.append(Integer.toHexString(int))
    return this.toString()
}

/**
 * A startIndex above the substring's length throws StringIndexOutOfBoundsException.
 */
fun StringBuilder.appendSubstringAndGet(substring: String, startIndex: Int): String {
    this.append(substring.substring(startIndex))
    return this.toString()
}

fun String.plusAndGet(other: String): String {
    return StringBuilder(this).append(other).toString()
}

/**
 * For example, "abcdef" with replace(1, 3, "X") becomes "aXdef", and the '!' end char gives
 * "aXdef!". An endIndex past the end is clamped, and a startIndex past the end throws.
 */
fun StringBuilder.replaceAppendAndGet(
    startIndex: Int,
    endIndex: Int,
    str: String,
    endChar: Char
): String {
    return this.replace(startIndex, endIndex, str).append(endChar).toString()
}

fun String.plainPlus(other: String): String {
    return this + other
}

/**
 * 线性映射
 * 公式：y = (x - domainStart) * slope + rangeStart
 *
 * @param domainStart 定义域起点
 * @param slope 线性斜率
 * @param rangeStart 目标范围起点
 */
fun linearMapping(value: Int, domainStart: Int, slope: Int, rangeStart: Int): Int {
    // 逻辑：(当前值 - 起点) * 斜率 + 目标起点
    return (value - domainStart) * slope + rangeStart
}

fun makeStringWithLong(s1: String, value: Long, s2: String): StringBuilder {
    return StringBuilder(s1).append(value).append(s2)
}

fun StringBuilder.newStringAndGet(append: Boolean, suffix: String): String {
    this.append(append).append(suffix)
    return this.toString()
}

fun restoreToAndGet(value: Canvas, index: Int) {
    value.restoreToCount(index)
}

fun StringBuilder.appendTwoAndGet(prefix: String, append: String): String {
    this.append(prefix).append(append)
    return this.toString()
}

fun makeStringOfThree(a: String, b: String, c: String): String {
    return StringBuilder(a).append(b).append(c).toString()
}

/**
 * A value of 1 returns the last element, and 0 or a value above size throws
 * IndexOutOfBoundsException.
 */
fun <T> ArrayList<T>.getFromEnd(value: Int): T {
    return this[this.size - value]
}

fun newString(a: String, b: Int, c: String, d: Int, e: String): StringBuilder {
    return StringBuilder(a).append(b).append(c).append(d).append(e)
}

fun concatStringsAndGet(v1: String, v2: String, v3: String): String {
    return v1 + v2 + v3
}

/**
 * Divides instead of multiplying, and integer division truncates, so value=10, sub=3, mul=2 and
 * add=1 give 7/2=3, plus 1 is 4. A mul of 0 throws ArithmeticException.
 */
fun scaleAndOffset(value: Int, sub: Int, mul: Int, add: Int): Int {
    return (value - sub) / mul + add
}

fun makeStringBuilder(a: String): StringBuilder {
    return StringBuilder().append(a)
}

/**
 * If k2 equals k1, the later pair wins and v2 is kept.
 */
fun mapOfAndGet(k1: String, v1: String, k2: String, v2: String): HashMap<String, String> {
    return hashMapOf(k1 to v1, k2 to v2)
}

fun makeStringOfFive(a: String, b: String, c: String, d: String, e: String): StringBuilder {
    return StringBuilder(a)
        .append(b)
        .append(c)
        .append(d)
        .append(e)
}

fun makeString(a: String, b: Int): String {
    return StringBuilder(a).append(b).toString()
}

/**
 * Adds the annotation to this builder, builds the parameter, adds it to thiz and returns thiz for
 * chaining.
 */
fun ParameterSpec.Builder.addAnnotatedParameterAndGet(value: ClassName, thiz: MethodSpec.Builder): MethodSpec.Builder {
    return thiz.addParameter(this.addAnnotation(value).build())
}

fun Exception.logWithBuilderAndTag(append: StringBuilder, t: String) {
    append.append(this.message)
    Log.e(t, append.toString())
}

fun StringBuilder.appendAndGet(append: Boolean, append1: Char): String {
    this.append(append).append(append1)
    return this.toString()
}

/**
 * Float division by zero yields Infinity or NaN instead of throwing, and v=5, sub=1, mul=2,
 * add=0.5 give 2.5.
 */
fun linearMappingFloat(v: Float, sub: Float, mul: Float, add: Float): Float {
    return (v - sub) / mul + add
}

/**
 * Same indexing as the ArrayList form: i=1 is the last element.
 */
fun <T> List<T>.getFromEnd(i: Int): T {
    return this[this.size - i]
}
