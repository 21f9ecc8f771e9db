/*
 * Zero-argument function over a captured list, whose result is chosen by the index fixed at
 * construction.
 */
package app.task;

import java.util.List;

import okhttp3.Handshake;

import functions.ComposeFunction0;
import holders.ConfigHolder;
import platform.ConfigProvider;

public final class ProfileFlowKeys implements ComposeFunction0 {
    public final List items;
    public final int index;

    public ProfileFlowKeys(List items, int index) {
        this.index = index;
        this.items = items;
    }

    @Override // functions.ComposeFunction0
    public final Object invoke() {
        // Indexes 0 and 1 both need the first item to be a ConfigProvider and return provide(), so
        // an empty list throws. Index 2 passes the whole list to Handshake.Companion.b, and any
        // other index, negative included, passes it to Handshake.Companion.a.
        switch (this.index) {
            case 0:
                return ((ConfigProvider) (ConfigHolder) this.items.get(0)).provide();
            case 1:
                return ((ConfigProvider) (ConfigHolder) this.items.get(0)).provide();
            case 2:
                return Handshake.Companion.b(this.items);
            default:
                return Handshake.Companion.a(this.items);
        }
    }
}
