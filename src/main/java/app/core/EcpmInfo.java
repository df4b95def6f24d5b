package app.core;

/**
 * The ecpm details of one shown ad, as an ad network reports them.
 */
public abstract class EcpmInfo {
    public abstract String getEcpm();

    public abstract String getEncryptEcpm();

    public abstract String getNetworkName();

    public abstract String getRequestId();

    public abstract String getShowId();

    public abstract String getSlotId();
}
