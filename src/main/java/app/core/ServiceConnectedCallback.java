package app.core;

import com.garrilix.fingerprint.oaid.IGetter;

/**
 * Getter of HuaweiOaidProvider's service path: a result is cached and passed on, an error falls
 * back to the HMS SDK by reflection.
 */
public final class ServiceConnectedCallback implements IGetter {
    public final HuaweiOaidProvider provider;
    public final IGetter listener;
    public final int path;

    public ServiceConnectedCallback(HuaweiOaidProvider provider, IGetter listener, int path) {
        this.provider = provider;
        this.listener = listener;
        this.path = path;
    }

    @Override
    public final void onOAIDGetComplete(String result) {
        CommonHelper.cacheOaid(provider.context, result);
        listener.onOAIDGetComplete(result);
    }

    @Override
    public final void onOAIDGetError(Exception error) {
        provider.fetchOnWorkerThread(listener);
    }
}
