/*
 * Compares a fixed string against a part of the tested object chosen by kind. Kinds 0, 3, 7 and
 * any unlisted kind compare a Uri's authority. Kinds 1, 2, 4 and 5 compare a String directly, and
 * kind 6 compares a ComponentName's package name.
 */
package app.core;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.util.Predicate;

/**
 * Intent 清洗谓词。
 *
 * 对不同类型的 Intent 字段（Component、Data、Action 等）执行匹配；
 * 通过 kind 分发到对应的匹配方法。
 */
public final class SanitizerPredicate implements Predicate {
    public final String value;
    public final int kind;

    /**
     * The argument must have the type its kind expects, or the cast throws ClassCastException. A
     * null String under kinds 1, 2, 4 or 5 yields false, while a null Uri or ComponentName throws
     * NullPointerException. A null value field throws for every kind.
     */
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0: {
                return this.value.equals(((Uri) obj).getAuthority());
            }
            case 1: {
                return this.value.equals((String) obj);
            }
            case 2: {
                return this.value.equals((String) obj);
            }
            case 3: {
                return this.value.equals(((Uri) obj).getAuthority());
            }
            case 4: {
                return this.value.equals((String) obj);
            }
            case 5: {
                return this.value.equals((String) obj);
            }
            case 6: {
                return this.value.equals(((ComponentName) obj).getPackageName());
            }
            case 7: {
                return this.value.equals(((Uri) obj).getAuthority());
            }
            default: {
                return this.value.equals(((Uri) obj).getAuthority());
            }
        }
    }

    public SanitizerPredicate(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
