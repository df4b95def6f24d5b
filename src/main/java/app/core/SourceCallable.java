/*
 * Adapts a DataSource to Callable; each call returns whatever source.load() returns.
 */
package app.core;

import java.util.concurrent.Callable;

public final class SourceCallable implements Callable {

    public final DataSource source;

    public SourceCallable(DataSource dataSource) {
        this.source = dataSource;
    }

    @Override
    public Object call() {
        return this.source.load();
    }
}
