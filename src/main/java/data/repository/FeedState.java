/*
 * Holds five item lists for a feed, plus two lazily computed values built from the cached and
 * pending lists by PendingListLoader in modes 0 and 1.
 */
package data.repository;

import java.util.List;

public final class FeedState {

    public final List primaryItems;

    public final List secondaryItems;

    public final List extraItems;

    /**
     * cachedItems and pendingItems are not final because PendingListLoader overwrites them after
     * flattening. Each element is an rc.a_2 whose invoke returns a List.
     */
    public List cachedItems;

    public List pendingItems;

    public final cc.p_2 resolvedCachedItems;

    public final cc.p_2 resolvedPendingItems;

    public FeedState(List primaryItems, List secondaryItems, List extraItems, List cachedItems, List pendingItems) {
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.extraItems = extraItems;
        this.cachedItems = cachedItems;
        this.pendingItems = pendingItems;
        // Lazily flattens the cached and pending item providers.
        this.resolvedCachedItems = a.a_2.G(new PendingListLoader(this, 0));
        this.resolvedPendingItems = a.a_2.G(new PendingListLoader(this, 1));
    }
}
