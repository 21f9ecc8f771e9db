/*
 * Holds shadow settings and applies them through a ModifierLambda of kind 1, which copies them
 * onto a layer scope when it is invoked. d wraps such a lambda in a new d2.p_2. h installs a fresh
 * lambda on an existing node and also pushes it to the node's layer when that layer can be
 * reached.
 */
package app.ui.painter

import d2.s0_2
import d2.u_2
import v.c0_2
import w2.k
import w2.x0_2

class ShadowGraphicsLayerElement(
    val elevation: Float,
    val shape: s0_2,
    val clip: Boolean,
    val ambientColor: Long,
    val spotColor: Long
) : x0_2() {
    override fun d(): w1.p_2 =
        d2.p_2(ModifierLambda(this, 1))

    override fun h(node: w1.p_2) {
        val sdn = node as d2.p_2
        val block = ModifierLambda(this, 1)
        sdn.B = block
        // When n.A is false, only B changes. The layer found through k.r(sdn, 2) is updated only
        // when n.A holds and its C is non-null.
        if (sdn.n.A) {
            val layer = k.r(sdn, 2).C
            layer?.t1(true, block)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowGraphicsLayerElement) return false
        // Elevation is compared through t3.f_2.b and both colours through u_2.c, each in place of
        // plain ==.
        return t3.f_2.b(elevation, other.elevation) &&
            shape == other.shape &&
            clip == other.clip &&
            u_2.c(ambientColor, other.ambientColor) &&
            u_2.c(spotColor, other.spotColor)
    }

    override fun hashCode(): Int {
        var result = elevation.hashCode()
        result = 31 * result + shape.hashCode()
        result = c0_2.g(31 * result, 31, clip)
        u_2.k
        result = c0_2.d(result, 31, ambientColor)
        // The spot colour's hash is added last without a further multiply by 31.
        return spotColor.hashCode() + result
    }

    override fun toString(): String {
        val builder = StringBuilder("ShadowGraphicsLayerElement(elevation=")
        builder.append(t3.f_2.c(elevation))
        builder.append(", shape=")
        builder.append(shape)
        builder.append(", clip=")
        builder.append(clip)
        builder.append(", ambientColor=")
        // The ambient colour and the following label are appended by a0.u_2.s, and the spot colour
        // is formatted by u_2.i.
        a0.u_2.s(ambientColor, builder, ", spotColor=")
        return builder.append(u_2.i(spotColor)).append(')').toString()
    }
}
