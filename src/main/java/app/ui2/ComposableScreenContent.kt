/*
 * Supplies the content of one navigation destination. It builds five callbacks, each a RouteAction
 * over the same navigator with its own code from 20 to 24. It then passes them, with navigator and
 * sharedState, to AccountSettingsScreen. Each callback is read with composerImpl.P() and replaced
 * through m0 when h(navigator) is true or the value read equals i1.o_2.a.
 */
package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

import actions.RouteAction

import kotlin.jvm.functions.Function4

class ComposableScreenContent(
    val navigator: w5.y_2,
    val sharedState: w5.y_2
) : Function4<AnimatedContentScope, NavBackStackEntry, i1.p_2, Int, Unit> {
    override fun invoke(entry: AnimatedContentScope, it: NavBackStackEntry, composer: i1.p_2, flags: Int) {
        val composerImpl = composer as i1.u_2
        val navigator = this.navigator
        val empty = i1.o_2.a
        // Each callback is remembered and recreated only when the navigator changes
        val changedBack = composerImpl.h(navigator)
        var onBack = composerImpl.P()
        if (changedBack || onBack == empty) {
            // Code 20 goes with back, 21 with personal edit, 22 with password change, 23 with
            // logout and 24 with account deletion. Changing a code changes which RouteAction
            // behaviour that callback gets.
            onBack = RouteAction(navigator, 20)
            composerImpl.m0(onBack)
        }
        val changedPersonal = composerImpl.h(navigator)
        var onPersonalEdit = composerImpl.P()
        if (changedPersonal || onPersonalEdit == empty) {
            onPersonalEdit = RouteAction(navigator, 21)
            composerImpl.m0(onPersonalEdit)
        }
        val changedPassword = composerImpl.h(navigator)
        var onChangePassword = composerImpl.P()
        if (changedPassword || onChangePassword == empty) {
            onChangePassword = RouteAction(navigator, 22)
            composerImpl.m0(onChangePassword)
        }
        val changedLogout = composerImpl.h(navigator)
        var onLogout = composerImpl.P()
        if (changedLogout || onLogout == empty) {
            onLogout = RouteAction(navigator, 23)
            composerImpl.m0(onLogout)
        }
        val changedDelete = composerImpl.h(navigator)
        var onDeleteAccount = composerImpl.P()
        if (changedDelete || onDeleteAccount == empty) {
            onDeleteAccount = RouteAction(navigator, 24)
            composerImpl.m0(onDeleteAccount)
        }
        // The five callbacks are positional and share one () -> Unit type, so swapping two would
        // still compile but hand each one to the other's parameter.
        AccountSettingsScreen(
            onBack as () -> Unit,
            onPersonalEdit as () -> Unit,
            onChangePassword as () -> Unit,
            onLogout as () -> Unit,
            onDeleteAccount as () -> Unit,
            navigator,
            sharedState,
            null,
            null,
            null,
            composerImpl,
            0
        )
    }
}
