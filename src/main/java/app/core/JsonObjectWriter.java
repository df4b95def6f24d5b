package app.core;

import java.lang.reflect.Type;

/**
 * JsonObjectWriter - Serializer that writes JsonObject values via toJSONString(),
 * or a null literal for null values.
 */
public final class JsonObjectWriter implements ObjectSerializer {

    public static final JsonObjectWriter INSTANCE = new JsonObjectWriter();

    @Override
    public final void write(JsonSerializer serializer, Object object, Object fieldName, Type fieldType, int features) {
        JsonWriter writer = serializer.writer;
        if (object == null) {
            writer.writeNull();
        } else {
            // fieldName, fieldType and features are ignored. A value that is not a JsonObject
            // fails the cast.
            writer.write(((JsonObject) object).toJSONString());
        }
    }
}
