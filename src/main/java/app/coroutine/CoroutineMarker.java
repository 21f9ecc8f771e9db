/*
 * Declares an empty marker annotation with no members of its own.
 */
package app.coroutine;

public @interface CoroutineMarker {
}
