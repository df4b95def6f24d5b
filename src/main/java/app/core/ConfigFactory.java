package app.core;

/**
 * AnimationConfig's companion. The constructor argument is only a marker and is ignored.
 */
public final class ConfigFactory {

    public ConfigFactory(Object marker) {
    }
}
