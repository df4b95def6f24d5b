package app.core;

import java.lang.reflect.Type;

/**
 * Converts a value to a target type; canHandle reports whether a class is supported.
 */
public interface TypeConverter {
	Object deserialize(Object obj, Type type2);

	boolean canHandle(Class class1);
}
