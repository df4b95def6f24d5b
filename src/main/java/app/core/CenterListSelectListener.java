/*
 * Handles an item selection in a centered list popup by updating its checked position, refreshing
 * the adapter, and dismissing the popup when autoDismiss is set.
 */
package app.core;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.xpopup.impl.CenterListPopupView;

public final class CenterListSelectListener extends BaseListener {
    public final EasyAdapter adapter;
    public final CenterListPopupView popupView;

    public CenterListSelectListener(CenterListPopupView popupView, CenterListAdapter adapter) {
        this.popupView = popupView;
        this.adapter = adapter;
    }

    @Override
    public final void onItemSelected(int position) {
        // Only a popup already tracking a checked item gets the new position; one at -1 stays at
        // -1.
        if (popupView.checkedPosition != -1) {
            popupView.checkedPosition = position;
            adapter.notifyDataSetChanged();
        }
        if (popupView.popupInfo.autoDismiss) {
            popupView.dismiss();
        }
    }
}
