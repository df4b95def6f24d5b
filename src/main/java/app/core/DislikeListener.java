/*
 * Receives a DislikeHost's clicks, impressions, render results and failures, as well as dislikes.
 */
package app.core;

public interface DislikeListener extends DislikeHandler {
    void onAdClick(DislikeHost ad);

    void onAdShow(DislikeHost ad);

    void onFail(int code, String msg);

    void onRenderSuccess(DislikeHost ad);
}
