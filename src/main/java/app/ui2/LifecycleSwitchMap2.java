/*
 * Builds the table once at class load: ON_RESUME maps to 1, ON_PAUSE to 2 and ON_STOP to 3.
 */
package app.ui2;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the case indices of a switch.
public abstract class LifecycleSwitchMap2 {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized to every Event constant, so each ordinal has a slot; slots not set below stay 0
        // and match no case.
        int[] indices = new int[Lifecycle.Event.values().length];
        // Each assignment has its own catch, so a NoSuchFieldError for one constant leaves that
        // slot 0 and the remaining slots are still filled.
        try {
            indices[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = indices;
    }
}
