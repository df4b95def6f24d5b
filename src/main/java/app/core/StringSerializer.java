package app.core;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.reflect.Type;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

public final class StringSerializer implements ObjectSerializer {
    public static final StringSerializer INSTANCE = new StringSerializer();

    @Override
    public final void write(JSONSerializer serializer, Object obj, Object obj2, Type type, int i) {
        // Null goes through writeNull with WriteNullStringAsEmpty, so its output depends on that
        // feature. Anything else is written as its toString().
        if (obj == null) {
            serializer.out.writeNull(SerializerFeature.WriteNullStringAsEmpty);
        } else {
            serializer.out.writeString(obj.toString());
        }
    }
}
