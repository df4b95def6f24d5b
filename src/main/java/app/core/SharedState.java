package app.core;

/**
 * SharedState - Singleton shared state holder.
 */
public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final EngineInstance helper = new EngineInstance();
}
