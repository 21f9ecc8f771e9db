/*
 * Cuts input text to the length of a.c and inserts a.b after fixed positions, returning the result
 * paired with the offset mapping e.
 */
package app.flow

class p2_2(@JvmField val a: g1.y_2) : m3.f0_2 {

    // Positions at which the delimiter is inserted
    @JvmField val b: Int = ad.n_2.u0(a.a, a.b, 0, 6)
    @JvmField val c: Int = ad.n_2.z0(a.a, a.b, 0, 6)

    @JvmField val d: Int = a.c.length

    @JvmField val e: z6.i_2 = z6.i_2(this, 14)

    override fun filter(text: h3.g_2): m3.d0_2 {
        var trimmed = text.o
        if (trimmed.length > d) {
            val range = w5.h_2.y(0, d)
            trimmed = trimmed.substring(range.n, range.o + 1)
        }

        var out = ""
        var offset = 0

        for (ch in trimmed) {
            out += ch
            // With b = 3 the delimiter follows the third character. The c check fires after c - 1
            // characters, and because it is an else-if, a position matching both checks gets the
            // delimiter only once.
            if (offset + 1 == b) {
                out = d4.i_2.s(out).append(a.b).toString()
            } else if (offset + 2 == c) {
                out = d4.i_2.s(out).append(a.b).toString()
            }
            offset++
        }

        return m3.d0_2(h3.g_2(out), e)
    }
}
