/*
 * Holds a FlowSource behind the kotlinx Flow interface, so it can be passed where a Flow is
 * expected.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SourceFlow implements Flow {

    FlowSource source;

    public SourceFlow(FlowSource source) {
        super();
        this.source = source;
    }

    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        throw null;
    }
}
