/*
 * A fastjson ObjectSerializer that writes any value as a JSON string through its toString. Null is
 * handed to writeNull with the WriteNullStringAsEmpty feature.
 */
package app.core;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.reflect.Type;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

public final class StringSerializer implements ObjectSerializer {
    /**
     * The serializer holds no state, so one shared instance can serve every call.
     */
    public static final StringSerializer INSTANCE = new StringSerializer();

    @Override
    public final void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) {
        if (object == null) {
            serializer.out.writeNull(SerializerFeature.WriteNullStringAsEmpty);
        } else {
            // Non-strings are stringified first, so the integer 42 is written as the string "42".
            serializer.out.writeString(object.toString());
        }
    }
}
