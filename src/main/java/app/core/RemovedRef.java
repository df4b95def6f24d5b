package app.core;

/**
 * Holds one reference; toString prints it wrapped as Removed[...].
 */
public final class RemovedRef {
    public final kotlinx.coroutines.internal.u11f3 ref;

    public RemovedRef(kotlinx.coroutines.internal.u11f3 ref) {
        this.ref = ref;
    }

    @Override
    public String toString() {
        return "Removed[" + this.ref + "]";
    }
}
