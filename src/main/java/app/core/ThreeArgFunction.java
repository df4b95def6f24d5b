/*
 * Function taking an InvocationScope plus two objects and returning an Object.
 */
package app.core;

public interface ThreeArgFunction {
    Object apply(InvocationScope scope, Object first, Object second);
}
