package app.core;

/**
 * The Retrofit callback of AdConfigClient.enqueueAndTrack, whose calls carry a ReportCallback.
 */
public final class TypedCallCallback extends CallEnqueueCallback {
    public TypedCallCallback(AdConfigClient client) {
        super(client);
    }
}
