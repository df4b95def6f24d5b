package app.core;

import java.util.regex.Matcher;

/**
 * A match held as the matcher that found it and the input it searched.
 */
public final class MatcherMatch implements RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public MatcherMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
