/*
 * Resumption object for UserPrefsRepository.saveSession: stores the resumed value, sets label's
 * sign bit and re-enters saveSession with itself as continuation.
 */
package app.data;

public final class TrackEventCollectContinuation extends ic.c_2 {
    public Object result;
    public int label;
    public final UserPrefsRepository events;

    public TrackEventCollectContinuation(UserPrefsRepository events, ic.c_2 completion) {
        super(completion);
        this.events = events;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // All eight value arguments are null, 0 or false; this object goes last as the
        // continuation.
        return this.events.saveSession(
                (String) null,
                (String) null,
                (String) null,
                0,
                false,
                (String) null,
                0,
                (String) null,
                this
        );
    }
}
