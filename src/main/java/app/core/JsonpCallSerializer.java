package app.core;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class JsonpCallSerializer implements ObjectSerializer {

    public static final JsonpCallSerializer INSTANCE = new JsonpCallSerializer();

    @Override
    public final void write(SerializeContext context, Object object, Object extra, Type type, int features) {

        Placeholder placeholder = (Placeholder) object;

        if (placeholder == null) {
            context.writeNull();
            return;
        }

        JsonArrayHolder jsonArrayHolder = (JsonArrayHolder) placeholder;

        JsonWriter jsonWriter = context.writer;
        if ((features & SerializerFeature.BrowserSecure.mask) != 0 || jsonWriter.isEnabled(SerializerFeature.BrowserSecure.mask)) {
            jsonWriter.write("/**/");
        }

        // Output shape is name(item1,item2); an empty item list gives name().
        jsonWriter.write(jsonArrayHolder.name);
        jsonWriter.write(40);
        for (int index = 0; index < jsonArrayHolder.items.size(); index++) {
            if (index != 0) {
                jsonWriter.write(44);
            }
            context.write(jsonArrayHolder.items.get(index));
        }

        jsonWriter.write(41);
    }
}
