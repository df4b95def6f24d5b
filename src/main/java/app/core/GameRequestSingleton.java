/*
 * Holds one GameBBZRequest and one singleton instance, both created once when the class is first
 * initialized.
 */
package app.core;

import com.daltalin.gm.request.GameBBZRequest;

public final class GameRequestSingleton {

    public static final GameBBZRequest request;
    public static final GameRequestSingleton INSTANCE;

    static {
        INSTANCE = new GameRequestSingleton();
        request = new GameBBZRequest();
    }

}
