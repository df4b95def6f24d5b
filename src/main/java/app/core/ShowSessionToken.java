/*
 * A stateless marker object whose only behaviour is a fixed toString label.
 */
package app.core;

public final class ShowSessionToken {
    @Override
    public final String toString() {
        return "Mode4ShowSessionToken";
    }
}
