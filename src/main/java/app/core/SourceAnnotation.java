package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation at compile time, so reflection never sees it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SourceAnnotation {
    CompanionHolder Companion = CompanionHolder.INSTANCE;

    /** Request code of the calendar permission. */
    int calendarPremiss = 1001;
}
