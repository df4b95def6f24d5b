package app.core;

public final class StringUtil {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
