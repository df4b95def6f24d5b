/*
 * Supplier whose get result depends on the kind fixed at construction. Kinds 0 to 15 return the
 * result of a tc method, 16 returns a new LinkedHashMap, and 17 to 19 return an empty Flowable,
 * Maybe or Observable. Every other kind, negatives included, returns a new SimpleDateFormat.
 */
package app.core;

import com.byazt.re.tc;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.function.Supplier;

public final class ProviderSupplier implements Supplier {

    public final int kind;

    public ProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Nothing is stored on the instance between calls.
        return switch (kind) {
            case 0 -> tc.ఌ();
            case 1 -> tc.ਉ();
            case 2 -> tc.Ԙ();
            case 3 -> tc.ᄵ();
            case 4 -> tc.ࢬ();
            case 5 -> tc.ᇳ();
            case 6 -> tc.ي();
            case 7 -> tc.ౚ();
            case 8 -> tc.ໄ();
            case 9 -> tc.ቂ();
            case 10 -> tc.ঙ();
            case 11 -> tc.ಝ();
            case 12 -> tc.ॸ();
            case 13 -> tc.Ӥ();
            case 14 -> tc.߿();
            case 15 -> tc.ะ();
            case 16 -> new LinkedHashMap();
            case 17 -> Flowable.empty();
            case 18 -> Maybe.empty();
            case 19 -> Observable.empty();
            default -> {
                int flags = TimeFormatConfig.flags;
                // Builds a fresh formatter on each call, with Locale.US fixing the digits and
                // symbols whatever the device locale.
                yield new SimpleDateFormat(
                    "HH:mm:ss.SSS",
                    Locale.US
                );
            }
        };
    }

}
