/*
 * No-argument provider that returns tc.a_2.k0 applied to the stored r7.j_2 source.
 */
package data.repository;

public final class SourceEntriesProvider implements rc.a_2 {

    public final int mode;

    public final r7.j_2 source;

    public SourceEntriesProvider(r7.j_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call with the same source, so mode does not change what is
        // invoked.
        switch (this.mode) {
            case 0:
                return tc.a_2.k0(this.source);
            default:
                return tc.a_2.k0(this.source);
        }
    }
}
