/*
 * Filter passes for JSON serialization. Each method first consults the serializer's matching
 * filter list, then this chain's own list. For the first element of a non-empty list it calls
 * FilterDispatcher.dispatch and then throws null, so a call returns normally only when every list
 * it checks is null or empty. processValue also converts the value itself before its value and
 * after passes, and it is the only method that returns a result.
 */
package app.core;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.BeanContext;
import com.alibaba.fastjson.serializer.JSONSerializer;

public abstract class SerializeFilterChain {
    // Never assigned, so the null guards below skip every filter pass of this chain.
    public final ArrayList preFilters = null;
    public final ArrayList postFilters = null;
    public final ArrayList nameFilters = null;
    public final ArrayList valueFilters = null;
    public final ArrayList contextFilters = null;
    public final ArrayList labelFilters = null;
    public final ArrayList beforeFilters = null;
    public final ArrayList afterFilters = null;

    /**
     * Name pass: the serializer's name filters are checked first, then the chain's.
     */
    public final void applyName(JSONSerializer serializer) {
        if (serializer.getNameFilters() != null) {
            Iterator filter = serializer.getNameFilters().iterator();
            if (filter.hasNext()) {
                FilterDispatcher.dispatch(filter.next());
                throw null;
            }
        }

        if (this.nameFilters != null) {
            Iterator filter = this.nameFilters.iterator();
            if (filter.hasNext()) {
                FilterDispatcher.dispatch(filter.next());
                throw null;
            }
        }
    }

    /**
     * Conversion happens only for a non-null object. WriteNonStringValueAsString can come from the
     * serializer, from the features bitmask argument, or from the field's own features, and it
     * applies only to Numbers and Booleans.
     */
    public final Object processValue(JSONSerializer serializer, BeanContext fieldSerializer, Object object, int features) {
        if (object != null) {
            if((serializer.isEnabled(SerializerFeature.WriteNonStringValueAsString) || SerializerFeature.isEnabled(features, SerializerFeature.WriteNonStringValueAsString)
                    || fieldSerializer != null
                    && fieldSerializer != null && (fieldSerializer.getFeatures() & SerializerFeature.WriteNonStringValueAsString.mask) != 0)
                && (object instanceof Number || object instanceof Boolean)) {
                String format;
                // Only a Number with a field present can carry a pattern. Booleans and values
                // without a field use toString, so true becomes "true".
                if(!(object instanceof Number) || fieldSerializer == null) {
                    format = null;
                } else {
                    format = fieldSerializer.getFormat();
                }

                if(format != null) {
                    // With the pattern "0.00", 3.14159 becomes "3.14".
                    DecimalFormat decimalFormat = new DecimalFormat(format);
                    object = decimalFormat.format(object);
                } else {
                    object = object.toString();
                }
            } else if (fieldSerializer != null && fieldSerializer.isJsonDirect()) {
                // A raw JSON field must hold a String here, because the cast fails on any other
                // type. The parsed result replaces the text.
                object = JSON.parse((String)object);
            }
        }

        // Value filters run before after filters, and each pass checks the serializer's list
        // before the chain's.
        if(serializer.getValueFilters() != null) {
            Iterator iterator = serializer.getValueFilters().iterator();
            if(iterator.hasNext()) {
                FilterDispatcher.dispatch(iterator.next());
                throw null;
            }
        }

        if(this.valueFilters != null) {
            Iterator iterator = this.valueFilters.iterator();
            if(iterator.hasNext()) {
                FilterDispatcher.dispatch(iterator.next());
                throw null;
            }
        }

        if(serializer.getAfterFilters() != null) {
            Iterator iterator = serializer.getAfterFilters().iterator();
            if(iterator.hasNext()) {
                FilterDispatcher.dispatch(iterator.next());
                throw null;
            }
        }

        if(this.afterFilters != null) {
            Iterator iterator = this.afterFilters.iterator();
            if(iterator.hasNext()) {
                FilterDispatcher.dispatch(iterator.next());
                throw null;
            }
        }

        return object;
    }

    /**
     * Checks the serializer's context value filters, then the chain's contextFilters.
     */
    public final void applyKeyFilters(JSONSerializer serializer, String key) {
        if (serializer.getContextValueFilters() != null) {
            Iterator iterator = serializer.getContextValueFilters().iterator();

            if (iterator.hasNext()) {
                FilterDispatcher.dispatch(iterator.next());
                throw null;
            }
        }

        if (this.contextFilters != null) {
            Iterator iterator = this.contextFilters.iterator();

            if (iterator.hasNext()) {
                FilterDispatcher.dispatch(iterator.next());
                throw null;
            }
        }
    }

    /**
     * Checks label filters, the serializer's first and then the chain's labelFilters.
     */
    public final void applyContextFilters(JSONSerializer serializer) {
        if (serializer.getLabelFilters() != null) {
            Iterator it = serializer.getLabelFilters().iterator();

            if (it.hasNext()) {
                FilterDispatcher.dispatch(it.next());
                throw null;
            }
        }

        if (this.labelFilters != null) {
            Iterator it = this.labelFilters.iterator();

            if (it.hasNext()) {
                FilterDispatcher.dispatch(it.next());
                throw null;
            }
        }
    }
}
