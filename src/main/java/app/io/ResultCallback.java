/*
 * Receives a result code with its payload, and a separate completion signal.
 */
package app.io;

public interface ResultCallback {

    void onResult(int resultCode, Object result);

    void onComplete();
}
