/*
 * Acts as a property reference that returns itself from computeReflected and reads value from its
 * receiver, cast to e1_2, on each get or invoke.
 */
package premium.ui

import i1.e1_2

class u0_2(
    boundReceiver: Any?,
    ownerClass: Class<*>?,
    propertyName: String?,
    propertySignature: String?,
    flags: Int,
) : kotlin.jvm.internal.o_2(boundReceiver, ownerClass, propertyName, propertySignature, flags), yc.g_2 {
    override fun computeReflected(): yc.b_2 {
        return this
    }

    override fun get(): Any? {
        return (receiver as e1_2).value
    }

    override fun invoke(): Any? {
        return get()
    }
}
