/*
 * Named holder of an initially empty, raw-typed list. toString serializes the whole object, name
 * and items, as JSON through fastjson.
 */
package app.core;

import java.util.ArrayList;
import com.alibaba.fastjson.JSON;

public final class JsonArrayHolder implements Placeholder {

    public final String name;
    public final ArrayList items = new ArrayList();

    public JsonArrayHolder(String name) {
        this.name = name;
    }

    public final String toString() {
        return JSON.toJSONString(this);
    }
}
