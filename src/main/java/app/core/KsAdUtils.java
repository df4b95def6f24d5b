package app.core;

import java.util.Map;

/**
 * Value helpers for the Kuaishou native adapter.
 */
public final class KsAdUtils {

    /**
     * Puts value under key; a null value is left out.
     */
    public static void putValue(Map map, int key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * The label of an interaction type: 1 downloads an app, 2 opens a page.
     */
    public static String interactionLabel(int interactionType) {
        switch (interactionType) {
            case 1:
                return "立即下载";
            case 2:
                return "查看详情";
            default:
                return "";
        }
    }
}
