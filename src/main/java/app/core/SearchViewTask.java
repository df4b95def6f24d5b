package app.core;

import com.google.android.material.search.SearchView;

/**
 * Deferred SearchView action. Action 0 shows the keyboard, 1 hides it; any other value requests focus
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
        SearchView searchView = this.view;
        switch (this.action) {
            case 0:
                searchView.requestFocusAndShowKeyboard();
                return;
            case 1:
                searchView.clearFocusAndHideKeyboard();
                return;
            default:
                if (searchView.isAutoShowKeyboard()) searchView.requestFocusAndShowKeyboard();
                return;
        }
    }
}
