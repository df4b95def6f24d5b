package app.core;

import java.text.DecimalFormat;

public abstract class FormatConstants {

    public static final int ZERO;

    static {
        // Because ZERO is assigned in the static block, it is not a compile-time constant, and
        // reading it triggers class initialization.
        ZERO = 0;
        // The format instance is created and discarded.
        new DecimalFormat("####");
    }
}
