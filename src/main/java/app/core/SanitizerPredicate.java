package app.core;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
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

    public final boolean test(Object obj) {
        // The string kinds 1, 2, 4 and 5 compare exactly and case-sensitively. A null obj gives
        // false, and a non-String obj throws ClassCastException.
        switch (this.kind) {
            case 0: {
                // Kinds 0, 3 and 7 and the default all cast obj to Uri.
                return IntentSanitizer.Builder.ቂ(this.value, (Uri) obj);
            }
            case 1: {
                return this.value.equals((String) obj);
            }
            case 2: {
                return this.value.equals((String) obj);
            }
            case 3: {
                return IntentSanitizer.Builder.Ѐ(this.value, (Uri) obj);
            }
            case 4: {
                return this.value.equals((String) obj);
            }
            case 5: {
                return this.value.equals((String) obj);
            }
            case 6: {
                // Kind 6 expects a ComponentName.
                return IntentSanitizer.Builder.߿(this.value, (ComponentName) obj);
            }
            case 7: {
                return IntentSanitizer.Builder.ࠅ(this.value, (Uri) obj);
            }
            // Any kind outside 0 to 7 is treated as a Uri check.
            default: {
                return IntentSanitizer.Builder.Ԙ(this.value, (Uri) obj);
            }
        }
    }

    public SanitizerPredicate(String value, int kind) {
        this.kind = kind;
        // value must be non-null for the string kinds, since equals is called on it.
        this.value = value;
    }
}
