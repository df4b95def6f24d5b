/*
 * Invocable property whose call takes varargs, plus const and lateinit flags.
 */
package app.core;

public interface ReflectedProperty extends Invocable {

    @Override
    Object call(Object... args);

    boolean isConst();
    boolean isLateinit();

}
