/*
 * Stores every argument of AccountScreen.showAddressCard so that a later two-argument call with a
 * composer can replay that call with the same street, city, zip, editable, onEdit and visible
 * values.
 */
package app.ui2;

public final class AddressContent implements rc.d_2 {
    public final String city;
    public final boolean editable;
    public final int extraFlags;
    public final int flags;
    public final rc.a_2 onEdit;
    public final String street;
    public final boolean visible;
    public final String zip;

    public AddressContent(String str, String str2, String str3, boolean editable, rc.a_2 onEdit, boolean visible, int flags, int extraFlags) {
        this.street = str;
        this.city = str2;
        this.zip = str3;
        this.editable = editable;
        this.onEdit = onEdit;
        this.visible = visible;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.p_2 composer = (i1.p_2) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but not used. flags is ORed with 1 before i1.v_2.I, so
        // bit 0 is always set: for example, flags 6 is passed as I(7). extraFlags goes through
        // unchanged.
        AccountScreen.showAddressCard(this.street, this.city, this.zip, this.editable, this.onEdit, this.visible, composer, i1.v_2.I(this.flags | 1), this.extraFlags);
        return cc.b0_2.a;
    }
}
