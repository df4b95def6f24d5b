package app.core;

/**
 * An ad whose resources TaskDispatcher case 25 frees.
 */
public interface AdDestroyer {
    void destroy();
}
