/*
 * Pairs a name with a byte array; the final field holds whatever StyleBase.prepare returns for the
 * constructor's bytes.
 */
package app.font;

import base.NamedResource;

import style.StyleBase;

public final class FontDataOne extends NamedResource {
    public final byte[] data;

    public FontDataOne(String name_2, byte[] data_2) {
        super(name_2);
        data  = StyleBase.prepare(data_2);
    }


}
