package app.core;

/**
 * What the app tells about itself: its store channel and the signed-in user's token.
 */
public abstract class AppInfoBase {
    public abstract String getChannel();

    public abstract String getToken();
}
