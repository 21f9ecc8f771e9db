/*
 * Contract with two members: a database name getter and an onOpen hook taking an r6.b_2.
 */
package db;

import r6.b_2;

public interface DatabaseCallback {
    String getDatabaseName();
    void onOpen(b_2 db);
}
