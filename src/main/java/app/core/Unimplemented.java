package app.core;

import kotlin.NotImplementedError;

/**
 * Marks code that has no implementation: calling it always throws.
 */
public final class Unimplemented {
    public static Void noImpl() {
        throw new NotImplementedError();
    }
}
