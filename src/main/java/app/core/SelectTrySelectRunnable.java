/*
 * Wraps one trySelect call as a Runnable, so a select session can be offered the stored clause
 * from any executor, with Unit as the value and trySelect's result discarded.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.selects.SelectInstance;

public final class SelectTrySelectRunnable implements Runnable {
    final Object clause;
    final SelectInstance select;

    public SelectTrySelectRunnable(SelectInstance selectSession, Object clause) {
        this.select = selectSession;
        this.clause = clause;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.select.trySelect(this.clause, Unit.INSTANCE);
    }
}
