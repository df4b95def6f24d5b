package app.core;

import com.lxj.easyadapter.EasyAdapter;

import java.util.List;

/**
 * The item adapter of a CenterListPopupView: one text entry per row.
 */
public abstract class CenterListAdapter extends EasyAdapter<String> {
    public CenterListAdapter(List<String> data, int layoutId) {
        super(data, layoutId);
    }
}
