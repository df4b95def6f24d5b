/*
 * Receives an AdHost's render events; onFail carries no AdHost.
 */
package app.core;

public interface AdHostListener {
    void onAdClick(AdHost ad);

    void onAdShow(AdHost ad);

    void onFail(int code, String msg);

    void onRenderSuccess(AdHost ad);
}
