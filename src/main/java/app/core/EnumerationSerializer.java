/*
 * Writes a java.util.Enumeration as a JSON array through fastjson, handing each non-null element
 * to the object writer looked up for its runtime class and writing null elements as JSON null. A
 * null enumeration takes the writeNull path instead of producing brackets. While elements are
 * written, the serializer context is pointed at this enumeration, and a finally block puts the
 * previous context back.
 */
package app.core;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Enumeration;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerialContext;
import com.alibaba.fastjson.serializer.SerializeWriter;

public final class EnumerationSerializer implements ObjectSerializer
{
    public static final EnumerationSerializer INSTANCE = new EnumerationSerializer();

    @Override
    public final void write(JSONSerializer context, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        SerializeWriter out = context.out;
        if (object == null) {
            // WriteNullListAsEmpty is passed so the writer's own feature settings choose the
            // output for a null enumeration.
            out.writeNull(SerializerFeature.WriteNullListAsEmpty);
            return;
        } else {
            Type elementType = null;

            // The element type comes from the field's generic argument only when class names are
            // being written; otherwise elements get a null type. For example, a field typed
            // Enumeration<String> gives String.
            boolean writeClassName = out.isEnabled(SerializerFeature.WriteClassName) && fieldType instanceof ParameterizedType;
            if (writeClassName) {
                elementType = ((ParameterizedType) fieldType).getActualTypeArguments()[0];
            }

            Enumeration enumeration = (Enumeration) object;
            SerialContext previousState = context.getContext();
            // Nested element writes see this enumeration as their parent context, and the finally
            // below restores the previous context even if an element writer throws.
            context.setContext(previousState, object, fieldName, 0, 0);

            try {
                out.write('[');

                for (int index = 0; enumeration.hasMoreElements(); ++index) {
                    Object item = enumeration.nextElement();
                    // A comma goes before every element but the first, so three elements give
                    // [a,b,c] and an empty enumeration gives [].
                    if (index != 0) {
                        out.write(',');
                    }

                    if (item == null) {
                        out.writeNull();
                    } else {
                        Class<?> itemClass = item.getClass();
                        // the element index is passed as the field name
                        context.getObjectWriter(itemClass).write(context, item, index, elementType, 0);
                    }
                }

                out.write(']');
                return;
            } finally {
                context.setContext(previousState);
            }
        }
    }
}
