/*
 * Maps a tapped menu label to an action: kind 0 serves profile labels and any other kind serves
 * plan labels, each either navigating through w5.y_2.b with a route object or calling one of the
 * two supplied callbacks.
 */
package app.ui2

import com.briroza.share.app.routes.ChangePassword
import com.briroza.share.app.routes.EditProfile
import com.briroza.share.app.routes.FreePlan

class MenuClickLambda (
    val navigator: w5.y_2,
    val onFirstAction: rc.a_2<*>,
    val onSecondAction: rc.a_2<*>,
    val kind: Int,
) : Function1<String, Any?> {

    private fun transform0(label: String): Any? {
        // Matching is exact on the literal strings; any other label, including one in different
        // case, does nothing and still returns Unit. Your Reports calls the second callback and
        // Blocked Users the first.
        when (label) {
            "Edit Profile" -> w5.y_2.b(navigator, EditProfile)
            "Change Password" -> w5.y_2.b(navigator, ChangePassword)
            "Your Reports" -> onSecondAction()
            "Blocked Users" -> onFirstAction()
        }
        return Unit
    }

    private fun transform1(label: String): Any? {
        when (label) {
            "Free Plan" -> w5.y_2.b(navigator, FreePlan)
            "Premium Membership" -> onFirstAction()
            "Referral Program" -> onSecondAction()
        }
        return Unit
    }

    override fun invoke(p1: String): Any? {
        if (kind == 0) return transform0(p1)
        return transform1(p1)
    }
}
