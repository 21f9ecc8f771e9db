package app.ui2;

import app.flow.q7_2;

// Ordinal lookup table used by switch statements over f1.q7_2
public abstract class SwipeValueMappings {
    public static final int[] $SwitchMap$f1$q7_2;

    static {
        int[] is = new int[q7_2.values().length];
        try {
            q7_2 startToEnd = q7_2.StartToEnd;
            // Slot 1 is written directly, not through startToEnd.ordinal(). Reordering q7_2
            // changes which constant maps to case 1.
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$f1$q7_2 = is;
    }
}
