package app.core;

/**
 * Where the entries of a TaskQueue run: holder.looper.
 */
public final class DispatchHost {
    public final Holder holder = new Holder();

    public static final class Holder {
        public LooperThread looper;
    }
}
