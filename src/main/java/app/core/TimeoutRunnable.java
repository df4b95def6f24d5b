package app.core;

/**
 * Fails an OAID service connection that has not finished within its timeout.
 */
public final class TimeoutRunnable implements Runnable {
    public final OaidServiceConnection connection;
    public final int kind;

    public TimeoutRunnable(OaidServiceConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public final void run() {
        connection.fail(new OaidException("Service binding timeout after " + connection.timeoutMillis + "ms", 0));
    }
}
