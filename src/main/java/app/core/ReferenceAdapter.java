/*
 * Lets fastjson serialize and deserialize AtomicReference, WeakReference and SoftReference values
 * as their referents. write unwraps the holder and writes only the referent; deserialze parses the
 * referent using the declared type's first generic argument and wraps it in a new holder of the
 * declared raw type. One shared INSTANCE serves every registration.
 */
package app.core;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicReference;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

public final class ReferenceAdapter implements ObjectSerializer, ObjectDeserializer {
    public static final ReferenceAdapter INSTANCE = new ReferenceAdapter();

    @Override
    public final int getFastMatchToken() {
        return JSONToken.LBRACE;
    }

    @Override
    public final void write(JSONSerializer serializeContext, Object object, Object fieldName, Type fieldType, int features) {
        Object referent;
        if (object instanceof AtomicReference) {
            referent = ((AtomicReference) object).get();
        } else {
            // Anything that is not an AtomicReference must be a Reference or this cast throws; a
            // cleared weak or soft reference yields null, which is what the serializer then
            // receives.
            referent = ((Reference) object).get();
        }
        serializeContext.write(referent);
    }

    @Override
    public final Object deserialze(DefaultJSONParser parserContext, Type type, Object fieldName) {
        // type must be parameterized, such as WeakReference<Foo>; a raw WeakReference makes this
        // cast throw ClassCastException.
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Object referent = parserContext.parseObject(parameterizedType.getActualTypeArguments()[0], null);
        Type rawType = parameterizedType.getRawType();
        if (rawType == AtomicReference.class) {
            return new AtomicReference(referent);
        } else if (rawType == WeakReference.class) {
            return new WeakReference(referent);
        } else if (rawType == SoftReference.class) {
            return new SoftReference(referent);
        } else {
            // Any other holder type, such as PhantomReference, fails here, after its referent has
            // already been parsed.
            throw new UnsupportedOperationException(rawType.toString());
        }
    }
}
