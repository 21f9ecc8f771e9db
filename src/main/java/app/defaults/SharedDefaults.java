/*
 * Holds one shared r0_2 instance, built once from the value 23.
 */
package app.defaults;

import androidx.appcompat.app.r0_2;

public abstract class SharedDefaults {
    public static final r0_2 defaultStyle = new r0_2(23);
}
