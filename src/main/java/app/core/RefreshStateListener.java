/*
 * Callback telling a listener that a refresh layout moved from one state to another.
 */
package app.core;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshStateListener {
    void onStateChanged(RefreshLayoutHost refreshLayout, RefreshState oldState, RefreshState newState);
}
