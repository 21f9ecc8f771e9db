/*
 * Immutable holder for three d2.u_2 values and an Integer, with equality and hashing built from
 * all four fields and a string form listing them in order.
 */
package app.ui2;

public final class ColorQuad {
    public final d2.u_2 first;
    public final d2.u_2 second;
    public final d2.u_2 third;
    public final Integer fourth;

    public ColorQuad(d2.u_2 first, d2.u_2 second, d2.u_2 third, Integer fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ColorQuad) {
                ColorQuad colorQuad = (ColorQuad) obj;
                // Requires every field of this instance to be non-null, because each one is
                // dereferenced to call equals; the other object's fields may be null and simply
                // compare unequal.
                if (first.equals(colorQuad.first) && second.equals(colorQuad.second) && third.equals(colorQuad.third)
                        && fourth.equals(colorQuad.fourth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds first.a, second.a and third.a in that order, passing 31 to v.c0_2.d at each step,
        // then adds fourth.hashCode() without scaling it.
        int hash = v.c0_2.d(v.c0_2.d(Long.hashCode(first.a) * 31, 31, second.a), 31, third.a);
        return this.fourth.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The output is labelled Quad, not with the class name.
        return "Quad(first=" + first + ", second=" + second + ", third=" + third + ", fourth=" + fourth + ")";
    }
}
