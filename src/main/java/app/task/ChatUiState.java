/*
 * Builds four shared wrappers once, when the class loads. Each wrapper pairs an adapter or a
 * screen lambda with a code chosen by FeatureFlags.enabled. The flag is read only that one time,
 * so changing it later does not rebuild the wrappers.
 */
package app.task;

import app.ui.support.AdapterWrapper;
import app.ui2.ComposeScreenLambda;
import platform.FeatureFlags;
import app.screens.IntAdapter;

public abstract class ChatUiState {
    public static final AdapterWrapper intAdapterWrapper;
    public static final AdapterWrapper secondIntAdapterWrapper;
    public static final AdapterWrapper screenLambdaWrapper;
    public static final AdapterWrapper secondScreenLambdaWrapper;

    static {
        IntAdapter destroy = new IntAdapter(9);
        boolean flagEnabled = FeatureFlags.enabled;
        // With the flag on, the int adapters get 13, otherwise 15; the screen lambdas below get 14
        // or 16 the same way.
        intAdapterWrapper = flagEnabled ? new AdapterWrapper(destroy, 13) : new AdapterWrapper(destroy, 15);
        IntAdapter destroy2 = new IntAdapter(10);
        secondIntAdapterWrapper = flagEnabled ? new AdapterWrapper(destroy2, 13) : new AdapterWrapper(destroy2, 15);
        ComposeScreenLambda screenLambda = new ComposeScreenLambda(27);
        screenLambdaWrapper = flagEnabled ? new AdapterWrapper(screenLambda, 14) : new AdapterWrapper(screenLambda, 16);
        ComposeScreenLambda screenLambda2 = new ComposeScreenLambda(28);
        secondScreenLambdaWrapper = flagEnabled ? new AdapterWrapper(screenLambda2, 14) : new AdapterWrapper(screenLambda2, 16);
    }
}
