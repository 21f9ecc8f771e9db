/*
 * Describes a painter node through five values: painter, alignment, content scale, alpha and an
 * optional colour filter. d builds a new PainterNode from them, and h copies them onto an existing
 * node. Equality and hashing use the same five values.
 */
package app.ui.painter

import c2.e_2
import d2.v_2
import i2.c_2
import u2.i_2
import v.c0_2
import w1.d_2
import w1.p_2
import w2.k
import w2.x0_2

internal class PainterElement(
    val painter: c_2,
    val alignment: d_2,
    val contentScale: i_2,
    val alpha: Float,
    val colorFilter: v_2?
) : x0_2() {
    override fun d(): p_2 {
        val p = PainterNode()
        p.B = painter
        // C is always set to true here and in h, and toString reports it as sizeToIntrinsics=true.
        p.C = true
        p.D = alignment
        p.E = contentScale
        p.F = alpha
        p.G = colorFilter
        return p
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PainterElement) return false
        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // compareTo counts NaN as equal to NaN and tells 0.0 from -0.0, which == on floats does
        // not.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false
        return true
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = c0_2.g(result * 31, 31, true)
        result = (result + alignment.hashCode()) * 31
        result = (result + contentScale.hashCode()) * 31
        result = c0_2.b(alpha, result, 31)
        result += (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun h(node: p_2) {
        val p = node as PainterNode
        // This is computed before B is overwritten, since comparing afterwards would check the new
        // painter against itself. It is false only when C was true and e_2.a finds both intrinsic
        // sizes matching.
        val layoutRequired = !(p.C && e_2.a(p.B.intrinsicSize_NH_jbRc, painter.intrinsicSize_NH_jbRc))

        p.B = painter
        p.C = true
        p.D = alignment
        p.E = contentScale
        p.F = alpha
        p.G = colorFilter

        // k.k runs only when the intrinsic size may have changed, whereas k.j runs on every
        // update.
        if (layoutRequired) {
            k.k(p)
        }
        k.j(p)
    }

    override fun toString(): String {
        return "PainterElement(painter=" +
            "$painter, " +
            "sizeToIntrinsics=true, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter)"
    }
}
