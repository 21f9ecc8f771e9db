/*
 * Unknown-field exception; the int constructor builds its message from the index through
 * ArrayFormatter.concat.
 */
package app.task;

import format.ArrayFormatter;

public class LayoutNodeLike extends SerialArgumentException {
    public LayoutNodeLike(int index) {
        super(ArrayFormatter.concat(index, "An unknown field for index "));
    }

    public LayoutNodeLike(String str) {
        super(str);
    }
}
