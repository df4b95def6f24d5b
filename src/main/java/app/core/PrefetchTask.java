/*
 * Runs one OAID provider's reflective read on whichever thread runs it. Each of the three
 * constructors pairs a provider with the getter type its read accepts, and run() casts both back
 * according to kind.
 */
package app.core;

/**
 * Runs an OAID provider's SDK-reflection read on a worker thread: kind 25 HonorOaidProvider,
 * 27 HuaweiOaidProvider, 14 JlsHonorOaidProvider.
 */
public final class PrefetchTask implements Runnable {
    public final Object provider;
    public final Object getter;
    public final int kind;

    public PrefetchTask(HonorOaidProvider provider, com.garrilix.fingerprint.oaid.IGetter getter, int kind) {
        this.provider = provider;
        this.getter = getter;
        this.kind = kind;
    }

    public PrefetchTask(HuaweiOaidProvider provider, com.garrilix.fingerprint.oaid.IGetter getter, int kind) {
        this.provider = provider;
        this.getter = getter;
        this.kind = kind;
    }

    public PrefetchTask(JlsHonorOaidProvider provider, com.jls.oaid.IGetter getter, int kind) {
        this.provider = provider;
        this.getter = getter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 25:
                ((HonorOaidProvider) provider).readHonorSdkOaid((com.garrilix.fingerprint.oaid.IGetter) getter);
                break;
            case 27:
                ((HuaweiOaidProvider) provider).fetchViaReflection((com.garrilix.fingerprint.oaid.IGetter) getter);
                break;
            // Every kind other than 25 or 27, including 14, lands here. The provider must then be
            // a JlsHonorOaidProvider with a jls getter, or the casts throw ClassCastException.
            default:
                ((JlsHonorOaidProvider) provider).getOaidReflection((com.jls.oaid.IGetter) getter);
        }
    }
}
