package app.core;

import com.garrilix.fingerprint.oaid.IGetter;

/**
 * Getter of HonorOaidProvider's service paths: a result is cached and passed on, an error moves to
 * the next source (path 0, the Honor open-ID service, falls back to the open-devices services;
 * path 1 to the HnOaIdService bind).
 */
public final class HonorServiceGetter implements IGetter {
    public final HonorOaidProvider provider;
    public final IGetter getter;
    public final int path;

    public HonorServiceGetter(HonorOaidProvider provider, IGetter getter, int path) {
        this.provider = provider;
        this.getter = getter;
        this.path = path;
    }

    @Override
    public final void onOAIDGetComplete(String result) {
        CommonHelper.cacheOaid(provider.context, result);
        getter.onOAIDGetComplete(result);
    }

    @Override
    public final void onOAIDGetError(Exception error) {
        if (path == 0) {
            provider.fetchViaOpenDevices(getter);
        } else {
            provider.bindHnOaIdService(getter);
        }
    }
}
