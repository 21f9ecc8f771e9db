/*
 * ON_RESUME maps to 1 and ON_PAUSE to 2. Every other event stays 0, as does any constant that is
 * missing at run time, because the NoSuchFieldError is swallowed.
 */
package app.ui2;

// Ordinal lookup table used by switch statements over androidx.lifecycle.q
public abstract class LifecycleEventMappings {
    public static final int[] $SwitchMap$androidx$lifecycle$q;

    static {
        int[] is = new int[androidx.lifecycle.q.values().length];
        try {
            is[androidx.lifecycle.q.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[androidx.lifecycle.q.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$q = is;
    }
}
