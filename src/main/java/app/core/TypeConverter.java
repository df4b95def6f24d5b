/*
 * Converter contract: canHandle tests a class, and deserialize converts a value to the given type.
 */
package app.core;

import java.lang.reflect.Type;

public interface TypeConverter {
	Object deserialize(Object value, Type type);

	boolean canHandle(Class type);
}
