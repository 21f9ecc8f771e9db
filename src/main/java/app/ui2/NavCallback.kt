/*
 * Performs one navigation action, chosen by `index`, when invoked as a `() -> Any`. Most indices
 * call `y_2.b` with a route or `c()`, and index 12 updates a callback's enabled flag. Indices 0,
 * 1, 12 and every unlisted index use `navigator!!` and throw if it is null, while the others skip
 * silently.
 */
package app.ui2

import android.content.Context
import com.briroza.share.app.routes.AddCard
import com.briroza.share.app.routes.Subscription
import com.briroza.share.app.routes.WebView
import w5.k0_2
import w5.v_2
import w5.y_2
import w5.z_2

class NavCallback(
    val navigator: y_2?,
    val index: Int
) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> y_2.b(navigator!!, AddCard)
            1 -> y_2.b(navigator!!, Subscription)
            2, 3 -> navigator?.c()
            4 -> navigator?.let { y_2.b(it, WebView("Privacy Policy")) }
            5 -> navigator?.let { y_2.b(it, WebView("Terms of Service")) }
            6 -> navigator?.c()
            7 -> navigator?.let { y_2.b(it, WebView("Terms of Service")) }
            8 -> navigator?.let { y_2.b(it, WebView("Privacy Policy")) }
            9 -> navigator?.let { y_2.b(it, WebView("Terms of Service")) }
            10 -> navigator?.let { y_2.b(it, WebView("Privacy Policy")) }
            11 -> navigator?.let { y_2.b(it, WebView("Data Deletion")) }
            12 -> {
                val backCallback = navigator!!.f
                val callbackAllowed = navigator.g
                // With `g` true and entries of which one holds a `v_2`, e.g. three entries, the
                // count is 2, so the callback is enabled. With `g` false it is disabled.
                val destinationCount = if (callbackAllowed) {
                    // Graph entries on the back stack are not counted as destinations
                    navigator.b.f.count { it.o !is v_2 }
                } else 0
                backCallback.setEnabled(destinationCount > 1)
            }
            else -> {
                // Context and navigator provider must be present before the inflater is created
                val context: Context = navigator!!.a_3
                val navigatorProvider: k0_2 = navigator.b.s
                // Only this branch returns something other than `Unit`.
                return z_2()
            }
        }
        return Unit
    }
}
