/*
 * Comparator whose mode 0 null-checks both arguments as b8.d_2 and returns fb.f_2.j(2, 2). Any
 * other mode throws the exception built by a0.u_2.i from the second argument.
 */
package data.repository;

import java.util.Comparator;

public final class SortOrder implements Comparator {

    public final int mode;

    public SortOrder(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ((b8.d_2) obj2).getClass();
                ((b8.d_2) obj).getClass();
                // The arguments to fb.f_2.j are fixed and are not taken from obj or obj2.
                return fb.f_2.j(2, 2);
            default:
                throw a0.u_2.i(obj2);
        }
    }
}
