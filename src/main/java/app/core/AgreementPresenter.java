package app.core;

/**
 * Holds the AgreementRunnable whose activity the agreement dialog enters on agree.
 */
public final class AgreementPresenter {
    /**
     * Stored as given; the constructor does not check it for null.
     */
    public final AgreementRunnable runnable;

    public AgreementPresenter(AgreementRunnable runnable) {
        this.runnable = runnable;
    }
}
