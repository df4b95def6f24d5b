package app.core;

import com.google.android.material.search.SearchView;

/**
 * Deferred SearchView action. Actions 0 and 1 call static helpers; any other value requests focus
 * and shows the keyboard if needed.
 */
public final class SearchViewTask implements Runnable {
    public final int action;
    public final SearchView view;

    public SearchViewTask(SearchView searchView, int action) {
        this.action = action;
        this.view = searchView;
    }

    @Override
    public final void run() {
        int intent = this.action;
        SearchView searchView = this.view;
        switch (intent) {
            case 0:
                SearchView.ກ(searchView);
                return;
            case 1:
                SearchView.ي(searchView);
                return;
            default:
                searchView.requestFocusAndShowKeyboardIfNeeded();
                return;
        }
    }
}
