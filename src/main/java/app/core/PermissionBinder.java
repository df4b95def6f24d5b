/*
 * Abstract Binder base implementing PermissionService, with DEFAULT_CODE fixed at zero.
 */
package app.core;

import android.os.Binder;

public abstract class PermissionBinder extends Binder implements PermissionService {

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

}
