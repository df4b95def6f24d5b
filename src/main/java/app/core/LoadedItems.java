/*
 * One loaded batch of items, plus a flag for whether more remain.
 */
package app.core;

import java.util.List;

public final class LoadedItems {
    public final boolean hasMore;
    public final List items;

    public LoadedItems(List items, boolean hasMore) {
        this.hasMore = hasMore;
        this.items = items;
    }
}
