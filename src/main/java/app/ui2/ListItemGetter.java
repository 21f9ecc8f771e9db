/*
 * A one-argument function that looks up the given index in the stored list and returns null in
 * every branch, whatever the mode.
 */
package app.ui2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final int mode;
    public final List list;

    public ListItemGetter(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // All four branches are identical, so mode changes nothing.
        switch (this.mode) {
            case 0:
                // The element is discarded. The only effects are an exception when the argument is
                // not a Number, or when the index is out of range for the list.
                this.list.get(((Number) obj).intValue());
                return null;
            case 1:
                this.list.get(((Number) obj).intValue());
                return null;
            case 2:
                this.list.get(((Number) obj).intValue());
                return null;
            default:
                this.list.get(((Number) obj).intValue());
                return null;
        }
    }
}
