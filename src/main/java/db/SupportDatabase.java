/*
 * Closeable contract exposing a writable r6.b_2 handle and a write-ahead logging toggle.
 */
package db;

import java.io.Closeable;

import r6.b_2;

public interface SupportDatabase extends Closeable {
    b_2 getWritableDatabase();
    
    void setWriteAheadLoggingEnabled(boolean enabled);
}
