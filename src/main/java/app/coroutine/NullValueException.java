/*
 * A NullPointerException subtype that passes its caller-supplied message straight to the
 * superclass.
 */
package app.coroutine;

public final class NullValueException extends NullPointerException {
    public NullValueException(String str) {
        super(str);
    }
}
