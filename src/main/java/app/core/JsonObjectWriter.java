package app.core;

import java.lang.reflect.Type;
import com.alibaba.fastjson.JSONAware;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

/**
 * JsonObjectWriter - Serializer that writes JSONAware values via toJSONString(),
 * or a null literal for null values.
 */
public final class JsonObjectWriter implements ObjectSerializer {

    public static final JsonObjectWriter INSTANCE = new JsonObjectWriter();

    @Override
    public final void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) {
        SerializeWriter writer = serializer.out;
        if (object == null) {
            writer.writeNull();
        } else {
            // fieldName, fieldType and features are ignored. A value that is not a JSONAware
            // fails the cast.
            writer.write(((JSONAware) object).toJSONString());
        }
    }
}
