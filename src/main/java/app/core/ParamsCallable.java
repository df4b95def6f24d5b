/*
 * Defers the static ParamsSource.build on the captured params map until call is invoked, returning
 * whatever build produces.
 */
package app.core;

import java.util.Map;
import java.util.concurrent.Callable;

public final class ParamsCallable implements Callable {
    public final ParamsSource owner;
    public final Map params;

    public ParamsCallable(ParamsSource owner, Map params) {
        this.owner = owner;
        this.params = params;
    }

    public Object call() {
        return ParamsSource.build(this.params);
    }
}
