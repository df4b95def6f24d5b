// Stand-in for androidx.annotation.RecentlyNonNull, which the Android SDK's android.jar carries but neither
// android-all nor androidx.annotation 1.2.0 does: only what the app uses (a marker annotation).
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNonNull {
}
