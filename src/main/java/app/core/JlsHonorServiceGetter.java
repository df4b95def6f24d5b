package app.core;

/**
 * Getter of JlsHonorOaidProvider's service paths: a result is passed on, an error moves to the next
 * source (path 0, the Honor open-ID service, falls back to UODIS; path 1 to the HnOaIdService
 * callback bind). It serves both getter contracts, so it can be handed to OaidServiceConnection.
 */
public final class JlsHonorServiceGetter implements com.jls.oaid.IGetter, com.garrilix.fingerprint.oaid.IGetter {
    public final JlsHonorOaidProvider provider;
    public final com.jls.oaid.IGetter listener;
    public final int path;

    public JlsHonorServiceGetter(JlsHonorOaidProvider provider, com.jls.oaid.IGetter listener, int path) {
        this.provider = provider;
        this.listener = listener;
        this.path = path;
    }

    @Override
    public final void onOAIDGetComplete(String result) {
        listener.onOAIDGetComplete(result);
    }

    @Override
    public final void onOAIDGetError(Exception error) {
        com.jls.oaid.OAIDLog.print(error);
        if (path == 0) {
            provider.getOaidUodis(listener);
        } else {
            provider.getOaidCallback(listener);
        }
    }
}
