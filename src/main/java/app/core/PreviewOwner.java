package app.core;

/**
 * The GL preview whose texture and drawer TaskDispatcher case 19 releases.
 */
public final class PreviewOwner {
    public final Preview preview = new Preview();

    public static final class Preview {
        public GlCameraPreview view;
    }
}
