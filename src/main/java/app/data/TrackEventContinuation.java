/*
 * Resumption object for UserPrefsRepository.saveUser that records the resumed value and sets
 * label's sign bit. It then re-enters saveUser with itself as continuation.
 */
package app.data;

public final class TrackEventContinuation extends ic.c_2 {
    public Object result;
    public int label;
    public final UserPrefsRepository events;

    public TrackEventContinuation(UserPrefsRepository events, ic.c_2 completion) {
        super(completion);
        this.events = events;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        // The eleven value arguments are all null, 0 or false, with this object passed last as the
        // continuation.
        return this.events.saveUser(
                (String) null,
                (String) null,
                (String) null,
                0,
                (String) null,
                false,
                (String) null,
                0,
                (String) null,
                0,
                0,
                this
        );
    }
}
