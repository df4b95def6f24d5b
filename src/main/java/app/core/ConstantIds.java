/*
 * Three numeric string constants kept as public static fields.
 */
package app.core;

public abstract class ConstantIds {
    public static final String CODE_A = "2188";
    public static final String CODE_B = "2189";
    public static final String CODE_C = "2190";
}
