/*
 * Stores every argument of ChatScreenKt.chatContent (items, location, sent count, loading and
 * paging values, and five callbacks) and replays that call when invoked with a composer. The
 * Integer argument is ignored. The constructor parameters and the replayed call list the values in
 * the same order, so a new parameter has to be added in matching positions in both.
 */
package app.ui2;

import com.briroza.share.app.modelClass.requestModel.LocationState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LocationScreenContent implements rc.d_2 {
    /**
     * changedFlags and changedFlagsExtra are the two int arguments passed at the end of
     * chatContent; only the first has bit 0 forced on.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;
    public final rc.a_2 content;
    /**
     * currentPage, totalCount, pageSize and isLastPage are stored without checks and handed on as
     * they are; this class does no paging arithmetic.
     */
    public final int currentPage;
    public final rc.a_2 header;
    public final boolean isLastPage;
    public final boolean isLoading;
    public final boolean isPaginating;
    public final List items;
    public final LocationState location;
    public final rc.a_2 onLoadMore;
    public final Function1 onItemClick;
    public final Function1 onSubmit;
    public final int pageSize;
    public final rc.a_2 onRetry;
    public final int sentCount;
    public final int totalCount;

    public LocationScreenContent(List list, LocationState locationState, int sentCount, boolean isLoading, boolean isPaginating, int currentPage, int totalCount, int pageSize, boolean isLastPage, rc.a_2 onLoadMore, rc.a_2 onRetry, Function1 onItemClick, rc.a_2 content, rc.a_2 header, Function1 onSubmit, int changedFlags, int changedFlagsExtra) {
        this.items = list;
        this.location = locationState;
        this.sentCount = sentCount;
        this.isLoading = isLoading;
        this.isPaginating = isPaginating;
        this.currentPage = currentPage;
        this.totalCount = totalCount;
        this.pageSize = pageSize;
        this.isLastPage = isLastPage;
        this.onLoadMore = onLoadMore;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.content = content;
        this.header = header;
        this.onSubmit = onSubmit;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.p_2 composer = (i1.p_2) obj;
        ((Integer) obj2).intValue();
        // For example, changedFlags 0 is passed as I(1), while a changedFlagsExtra of 0 stays
        // I(0).
        int changed = i1.v_2.I(this.changedFlags | 1);
        int changedExtra = i1.v_2.I(this.changedFlagsExtra);
        // The composer comes after onSubmit and before the two flag words; the other arguments
        // follow the field order of the constructor.
        ChatScreenKt.chatContent(this.items, this.location, this.sentCount, this.isLoading, this.isPaginating, this.currentPage, this.totalCount, this.pageSize, this.isLastPage, this.onLoadMore, this.onRetry, this.onItemClick, this.content, this.header, this.onSubmit, composer, changed, changedExtra);
        return cc.b0_2.a;
    }
}
