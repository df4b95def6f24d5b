/*
 * Looks up layout resource ids by string key; the map is filled with its two entries when the
 * class first loads.
 */
package app.core;

import com.garrilix.tool2.R;

import java.util.HashMap;

public abstract class LayoutRegistry {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

    static {
        layoutIds.put("layout/lib_activity_photo_select_0", Integer.valueOf(R.layout.lib_activity_photo_select));
        layoutIds.put("layout/lib_fragment_photo_select_0", Integer.valueOf(R.layout.lib_fragment_photo_select));
    }
}
