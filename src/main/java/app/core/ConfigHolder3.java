package app.core;

/**
 * ConfigHolder3 - Holds an AgreementRunnable.
 */
public final class ConfigHolder3 {
    /**
     * Stored as given; the constructor does not check it for null.
     */
    public final AgreementRunnable config;

    public ConfigHolder3(AgreementRunnable config) {
        this.config = config;
    }
}
