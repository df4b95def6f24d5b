/*
 * Gives each subclass instance its own DataSetObservable for registering and notifying data set
 * observers.
 */
package app.core;

import android.database.DataSetObservable;

public abstract class ObservableSource {
    public final DataSetObservable dataSetObservable = new DataSetObservable();
}
