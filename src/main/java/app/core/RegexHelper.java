/*
 * Converts java.util.regex match positions into Kotlin ranges, and wraps successful matcher
 * searches in MatcherMatch, returning null when nothing matches.
 */
package app.core;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import kotlin.ranges.RangesKt;

public abstract class RegexHelper {

    public static final kotlin.ranges.IntRange range(MatchResult result) {
        // The end is excluded: start 2 and end 5 give a range covering 2, 3 and 4.
        return RangesKt.until(result.start(), result.end());
    }

    public static final kotlin.ranges.IntRange groupRange(MatchResult result, int group) {
        return RangesKt.until(result.start(group), result.end(group));
    }

    public static final RegexMatch findNext(Matcher matcher, int from, CharSequence input) {
        // find(from) resets the matcher before it searches from that index.
        return !matcher.find(from) ? null : new MatcherMatch(matcher, input);
    }

    public static final RegexMatch matchEntire(Matcher matcher, CharSequence input) {
        return !matcher.matches() ? null : new MatcherMatch(matcher, input);
    }

}
