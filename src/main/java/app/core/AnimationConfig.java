/*
 * Abstract base whose instances carry a track, a layer and a timeline.
 */
package app.core;

public abstract class AnimationConfig {
    public static final ConfigFactory Companion = new ConfigFactory(null);

    public EglContextHolder track;
    public EglDisplayHolder layer;
    public Timeline timeline;
}
