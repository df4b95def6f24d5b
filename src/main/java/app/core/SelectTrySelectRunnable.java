package app.core;

public final class SelectTrySelectRunnable implements Runnable {
    final kotlinx.coroutines.selects.u529 clause;
    final SelectSession select;

    public SelectTrySelectRunnable(SelectSession selectSession, kotlinx.coroutines.selects.u529 clause) {
        this.select = selectSession;
        this.clause = clause;
    }

    /**
     * Offers this clause to the select, with the unit marker as its result.
     */
    @Override // java.lang.Runnable
    public final void run() {
        this.select.trySelect(this.clause, UnitMarker.INSTANCE);
    }
}
