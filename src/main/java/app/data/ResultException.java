/*
 * Checked exception with no message, cause or fields of its own.
 */
package app.data;

public final class ResultException extends Exception {
   public ResultException() {
   }
}
