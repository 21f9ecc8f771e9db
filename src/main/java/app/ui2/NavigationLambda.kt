/*
 * Dispatches a four-argument lambda by kind: kinds 0 and 1 use only the third argument, cast to
 * i1.p_2, to call WatchAdsScreen or AboutScreen, while every other kind casts all four and returns
 * a new z0.o_2 built from them.
 */
package app.ui2

import android.content.Context

class NavigationLambda (
    val kind: Int
) : rc.f_2<Any?, Any?, Any?, Any?, Any?> {

    private fun transform0(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        // Both leading arguments are passed as null and the last as 0.
        WatchAdsScreen(null, null, third as i1.p_2, 0)
        return Unit
    }

    private fun transform1(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        AboutScreen(third as i1.p_2, 0)
        return Unit
    }

    private fun transform2(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val gfxHost = first as gc.h_2
        val swapBlocks = second as Context
        val surname = third as z0.q
        val options = fourth as o3.b_2

        return z0.o_2(gfxHost, swapBlocks, surname, options)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        if (kind == 0) return transform0(p1, p2, p3, p4)
        if (kind == 1) return transform1(p1, p2, p3, p4)
        return transform2(p1, p2, p3, p4)
    }
}
