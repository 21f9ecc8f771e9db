/*
 * An Error subtype that carries only a caller-supplied message.
 */
package app.coroutine;

public final class UninitializedError extends Error {
    public UninitializedError(String str) {
        super(str);
    }
}
