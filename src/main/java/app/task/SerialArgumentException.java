/*
 * IllegalArgumentException subtype extended by LayoutNodeLike; it only forwards a message and an
 * optional cause.
 */
package app.task;

public class SerialArgumentException extends IllegalArgumentException {
    public SerialArgumentException(String str) {
        super(str);
    }

    public SerialArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
