/*
 * Suspend block that writes eight captured values into an h5.b_2 preference object. create copies
 * the values into a fresh instance and binds the given scope, and invoke builds that instance and
 * runs its body at once. invokeSuspend then casts the bound scope and stores each value under a
 * UserPrefsRepository key. Without a scope bound through create, prefs is null and the first write
 * throws NullPointerException.
 */
package app.data;

public final class TrackEventContinuation2 extends ic.i_2 implements rc.d_2 {
    public Object scope;
    public final String screenName;
    public final String eventName;
    public final String category;
    public final int versionCode;
    public final boolean value;
    public final String action;
    public final int expiryDays;
    public final String id;

    public TrackEventContinuation2(
            String screenName,
            String eventName,
            String category,
            int versionCode,
            boolean value,
            String action,
            int expiryDays,
            String id,
            gc.c_2 completion
    ) {
        super(2, completion);
        this.screenName = screenName;
        this.eventName = eventName;
        this.category = category;
        this.versionCode = versionCode;
        this.value = value;
        this.action = action;
        this.expiryDays = expiryDays;
        this.id = id;
    }

    @Override
    public final gc.c_2 create(Object scopeValue, gc.c_2 completion) {
        TrackEventContinuation2 continuation = new TrackEventContinuation2(
                screenName,
                eventName,
                category,
                versionCode,
                value,
                action,
                expiryDays,
                id,
                completion
        );
        // Binding happens after construction because the constructor takes no scope; invokeSuspend
        // reads it back from this field.
        continuation.scope = scopeValue;
        return continuation;
    }

    @Override
    public final Object invoke(Object prefsArg, Object completionArg) {
        TrackEventContinuation2 continuation = (TrackEventContinuation2) create((h5.b_2) prefsArg, (gc.c_2) completionArg);
        cc.b0_2 unit = cc.b0_2.a;
        // The body runs directly with unit as its resumed value; its return value is dropped and
        // unit is returned instead.
        continuation.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        h5.b_2 prefs = (h5.b_2) scope;

        hc.a_2 suspended = hc.a_2.COROUTINE_SUSPENDED;
        // Runs on the resumed value before any write, so if it throws, no key is written.
        fb.f_2.K($result);

        // Fields pair with keys by position, not by name: screenName goes under nameKey,
        // versionCode under userIdKey, expiryDays under isPremiumKey.
        prefs.d(UserPrefsRepository.nameKey, screenName);
        prefs.d(UserPrefsRepository.usernameKey, eventName);
        prefs.d(UserPrefsRepository.emailKey, category);
        prefs.d(UserPrefsRepository.userIdKey, versionCode);
        prefs.d(UserPrefsRepository.isLoginKey, value);
        prefs.d(UserPrefsRepository.profilePicKey, action);
        prefs.d(UserPrefsRepository.isPremiumKey, expiryDays);
        prefs.d(UserPrefsRepository.dobKey, id);
        return cc.b0_2.a;
    }
}
