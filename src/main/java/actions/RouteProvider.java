/*
 * Supplies default or initial values on demand. invoke switches on the id fixed at construction
 * and returns one of several things: a route serializer, a colour, a chat UI state, a fresh
 * mutable state, a shared static object, or null. Ids 9 to 25 each build a new state holder seeded
 * with an empty string or false, so repeated calls never share a holder. Id 8 and any id outside 0
 * to 28 throw IllegalStateException naming a missing composition local.
 */
package actions;

import chat.ChatUiState;

import com.briroza.share.app.routes.Splash;
import com.briroza.share.app.routes.Subscription;
import com.briroza.share.app.routes.WatchAds;
import com.briroza.share.app.routes.Welcome;

import defaults.DefaultLocals;
import defaults.DefaultValue;
import defaults.FallbackValue;

import functions.ComposeFunction0;

import graphics.ColorFactory;
import graphics.ColorValue;

import registry.RegistryLocals;
import registry.RegistryValue;

import runtime.ComposeRuntime;
import runtime.ContextLocal;

import screens.ContextConfig;

public final class RouteProvider implements ComposeFunction0 {
    /**
     * Chooses the value produced; fixed at construction, so one instance always yields the same
     * kind of value.
     */
    public final int id;

    public RouteProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Ids 0 to 3 each return the serializer of one route type.
                return Splash.getSerializer();
            case 1:
                return Subscription.getSerializer();
            case 2:
                return WatchAds.getSerializer();
            case 3:
                return Welcome.getSerializer();
            case 4:
                return new ColorValue(ColorFactory.color(1308617531));
            case 5: {
                // Reading the static field can trigger ContextConfig's class initialisation; the
                // value returned is null.
                ContextLocal local = ContextConfig.local;
                return null;
            }
            case 6:
                // Ids 6 and 7 return a new ChatUiState built from 0L on every call.
                return new ChatUiState(0L);
            case 7:
                return new ChatUiState(0L);
            case 8:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 9:
                // Ids 9 to 14, 18 to 20, 22 and 25 start from an empty string, while ids 15 to 17,
                // 21, 23 and 24 start from false.
                return ComposeRuntime.stateOf("");
            case 10:
                return ComposeRuntime.stateOf("");
            case 11:
                return ComposeRuntime.stateOf("");
            case 12:
                return ComposeRuntime.stateOf("");
            case 13:
                return ComposeRuntime.stateOf("");
            case 14:
                return ComposeRuntime.stateOf("");
            case 15:
                return ComposeRuntime.stateOf(Boolean.FALSE);
            case 16:
                return ComposeRuntime.stateOf(Boolean.FALSE);
            case 17:
                return ComposeRuntime.stateOf(Boolean.FALSE);
            case 18:
                return ComposeRuntime.stateOf("");
            case 19:
                return ComposeRuntime.stateOf("");
            case 20:
                return ComposeRuntime.stateOf("");
            case 21:
                return ComposeRuntime.stateOf(Boolean.FALSE);
            case 22:
                return ComposeRuntime.stateOf("");
            case 23:
                return ComposeRuntime.stateOf(Boolean.FALSE);
            case 24:
                return ComposeRuntime.stateOf(Boolean.FALSE);
            case 25:
                return ComposeRuntime.stateOf("");
            case 26: {
                // Ids 26 to 28 return shared static objects rather than new ones, so callers
                // receive the same instance each time.
                ContextLocal local = DefaultLocals.local;
                return DefaultValue.value;
            }
            case 27:
                return FallbackValue.value;
            case 28: {
                ContextLocal local = RegistryLocals.local;
                return RegistryValue.value;
            }
            default:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
    }
}
