/*
 * Static helpers that cast an object to OutcomeReceiver and set a player id on a LightState
 * builder.
 */
package app.core;

import android.hardware.lights.LightState;
import android.os.OutcomeReceiver;

public abstract class LightStateHelper {
    public static OutcomeReceiver asOutcomeReceiver(Object obj) {
        return (OutcomeReceiver) obj;
    }

    public static void setPlayerId(LightState.Builder builder, int playerId) {
        builder.setPlayerId(playerId);
    }
}
