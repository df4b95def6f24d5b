package app.core;

public interface KeyedItem extends CoroutineContext {

    /**
     * Elements of this context are identified by the key returned here.
     */
    KeyType getKey();
}
