/*
 * Callback run when a shown ad is disliked, as DislikeHost holds it.
 */
package app.core;

public interface DislikeHandler {
    void dislike();
}
