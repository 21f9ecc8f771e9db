/*
 * Contract producing a SupportDatabase from an i1.w0_2 configuration object.
 */
package db;

import i1.w0_2;

public interface DatabaseFactory {
    SupportDatabase create(w0_2 configuration);
}
