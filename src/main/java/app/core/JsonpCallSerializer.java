/*
 * fastjson serializer that writes a JsonArrayHolder as a function-call text: the name, code 40,
 * the items serialized by the context with code 44 between them, then code 41. The output is
 * prefixed with an empty comment when BrowserSecure is on.
 */
package app.core;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.reflect.Type;
import java.util.ArrayList;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

public final class JsonpCallSerializer implements ObjectSerializer {

    public static final JsonpCallSerializer INSTANCE = new JsonpCallSerializer();

    @Override
    public final void write(JSONSerializer context, Object object, Object extra, Type type, int features) {

        Placeholder placeholder = (Placeholder) object;

        // A null object is written as JSON null. A non-null object that is not a JsonArrayHolder
        // fails the cast below.
        if (placeholder == null) {
            context.writeNull();
            return;
        }

        JsonArrayHolder jsonArrayHolder = (JsonArrayHolder) placeholder;

        SerializeWriter jsonWriter = context.out;
        // The BrowserSecure prefix is checked both in the per-call features and in the writer's
        // own settings.
        if ((features & SerializerFeature.BrowserSecure.mask) != 0 || jsonWriter.isEnabled(SerializerFeature.BrowserSecure.mask)) {
            jsonWriter.write("/**/");
        }

        jsonWriter.write(jsonArrayHolder.name);
        jsonWriter.write(40);
        // The separator is written before every item except the first, so an empty list gives just
        // the name and the two delimiters.
        for (int index = 0; index < jsonArrayHolder.items.size(); index++) {
            if (index != 0) {
                jsonWriter.write(44);
            }
            context.write(jsonArrayHolder.items.get(index));
        }

        jsonWriter.write(41);
    }
}
