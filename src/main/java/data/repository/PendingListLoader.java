/*
 * Lazy producer used by FeedState: mode 0 flattens cachedItems and any other mode flattens
 * pendingItems. Each element of the chosen list is an rc.a_2 whose invoke result is cast to List
 * and passed, with the accumulating ArrayList, to dc.m_2.L0. Afterwards the source field is
 * replaced with dc.r_2.n and the new ArrayList is returned.
 */
package data.repository;

import java.util.ArrayList;
import java.util.List;

public final class PendingListLoader implements rc.a_2 {

    public final int mode;

    public final FeedState feedState;

    public PendingListLoader(FeedState feedState, int mode) {
        this.mode = mode;
        this.feedState = feedState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    FeedState feedState = this.feedState;
                    List list = feedState.cachedItems;
                    ArrayList arrayList = new ArrayList();
                    // An empty source list yields an empty ArrayList, and the field is still reset
                    // afterwards.
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each provider is invoked exactly once. If any invoke or cast throws,
                        // cachedItems keeps its providers, because the reset comes after the loop.
                        dc.m_2.L0((List) ((rc.a_2) list.get(i)).invoke(), arrayList);
                    }
                    // Replacing the field drops the references to the providers once their output
                    // has been collected into arrayList.
                    feedState.cachedItems = dc.r_2.n;
                    return arrayList;
                }
            default:
                {
                    FeedState feedState = this.feedState;
                    List list = feedState.pendingItems;
                    ArrayList arrayList = new ArrayList();
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // This is the same flattening as mode 0, applied to pendingItems; a
                        // failure here likewise leaves pendingItems untouched.
                        dc.m_2.L0((List) ((rc.a_2) list.get(i)).invoke(), arrayList);
                    }
                    feedState.pendingItems = dc.r_2.n;
                    return arrayList;
                }
        }
    }
}
