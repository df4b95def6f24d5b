package app.core;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that hands each value to a function; type tells the users apart.
 */
public final class FunctionObserver implements Observer<Object> {
    public final Function1 function;
    public final int type;

    public FunctionObserver(Function1 function, int type) {
        this.function = function;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
