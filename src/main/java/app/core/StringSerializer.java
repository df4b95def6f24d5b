package app.core;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.reflect.Type;

public final class StringSerializer implements ObjectSerializer {
    public static final StringSerializer INSTANCE = new StringSerializer();

    @Override
    public final void write(JsonSerializer serializer, Object obj, Object obj2, Type type, int i) {
        // Null goes through writeNull with WriteNullStringAsEmpty, so its output depends on that
        // feature. Anything else is written as its toString().
        if (obj == null) {
            serializer.out.writeNull(SerializerFeature.WriteNullStringAsEmpty);
        } else {
            serializer.writeString(obj.toString());
        }
    }
}
