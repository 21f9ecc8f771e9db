/*
 * Serves as one two-argument callback that dispatches on tag to twenty-one cases. Each case casts
 * captured and capturedValue to the types it needs and forwards them, usually with first cast to
 * i1.p_2, to a screen composable or helper. flags is reused per case: most cases OR it with 1 and
 * pass it through i1.v_2.I. Tag 10 turns it into the reported user id, tag 8 passes it as a plain
 * argument, and tags 3, 6, 16 and 17 pass it apart from i1.v_2.I(1). A tag paired with mismatched
 * values fails at the casts with ClassCastException.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.screens.FriendsCard
import app.screens.NearbyAlt
import app.screens.NearbyCard
import app.screens.NearbyPermissionButton
import app.screens.PermissionDeniedDialog
import app.screens.ProfileContent
import app.screens.SettingsContent
import app.screens.userInfoCard
import app.viewmodel.ViewModelCoroutine
import com.briroza.share.app.modelClass.requestModel.LocationState
import com.briroza.share.app.modelClass.requestModel.ReportUserRequest
import com.briroza.share.app.modelClass.responseModel.ChatUser
import com.briroza.share.app.modelClass.responseModel.ProfileData
import com.briroza.share.app.routes.NavGraphRouter
import com.briroza.share.app.viewModels.NotificationViewModel
import com.briroza.share.app.viewModels.ReportBlockViewModel
import com.briroza.share.app.viewModels.SessionViewModel
import app.flow.f8_2

/** Restart scopes and callbacks for several screens; [tag] selects which one runs. */
class ScreenLambda : rc.d_2 {
    val tag: Int
    val captured: Any?
    val flags: Int
    val capturedValue: Any?

    constructor(captured: Any?, flags: Int, capturedValue: Any?, tag: Int) {
        this.tag = tag
        this.captured = captured
        this.flags = flags
        this.capturedValue = capturedValue
    }

    constructor(captured: Any?, capturedValue: Any?, flags: Int, tag: Int) {
        this.tag = tag
        this.captured = captured
        this.capturedValue = capturedValue
        this.flags = flags
    }

    constructor(captured: Any?, capturedValue: Any?, ignored: Int, flags: Int, tag: Int) {
        this.tag = tag
        this.captured = captured
        this.capturedValue = capturedValue
        this.flags = flags
    }

    constructor(state: k0.y_2, flags: Int, capturedValue: Any?, ignored: Int, tag: Int) {
        this.tag = tag
        this.captured = state
        this.flags = flags
        this.capturedValue = capturedValue
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (tag) {
            0 -> {
                val style = captured as h3.n0_2
                val content = capturedValue as rc.d_2
                // flags or 1 sets bit 0 before i1.v_2.I; for example, flags = 6 becomes 7. Most
                // composable cases below repeat this pattern.
                CouponTitleAndText(style, content, first as i1.p_2, i1.v_2.I(flags or 1))
                cc.b0_2.a
            }
            1 -> {
                val owner = captured as f1.u0_2
                val state = capturedValue as g1.q
                f1.n2_2.l(owner, state, first as i1.p_2, i1.v_2.I(flags or 1))
                cc.b0_2.a
            }
            2 -> {
                val style = captured as h3.n0_2
                val content = capturedValue as q1.d_2
                f8_2.a(style, content, first as i1.p_2, i1.v_2.I(flags or 1))
                cc.b0_2.a
            }
            3 -> {
                val itemContent = captured as i0.k
                // Tags 3 and 6 pass flags as the first argument to d and use i1.v_2.I(1) as the
                // last, rather than folding flags into it.
                itemContent.d(flags, capturedValue, first as i1.p_2, i1.v_2.I(1))
                cc.b0_2.a
            }
            4 -> {
                val providedValue = captured as androidx.appcompat.widget.v_2
                val content = capturedValue as rc.d_2
                i1.v_2.a(providedValue, content, first as i1.p_2, i1.v_2.I(flags or 1))
                cc.b0_2.a
            }
            5 -> {
                val providedValues = captured as Array<androidx.appcompat.widget.v_2>
                val content = capturedValue as rc.d_2
                i1.v_2.b(providedValues, content, first as i1.p_2, i1.v_2.I(flags or 1))
                cc.b0_2.a
            }
            6 -> {
                val itemContent = captured as j0.h_2
                itemContent.d(flags, capturedValue, first as i1.p_2, i1.v_2.I(1))
                cc.b0_2.a
            }
            7 -> {
                val itemProvider = captured as k0.y_2
                // Tag 7 alone applies the u.S check itself, with second as the mask; when the
                // check returns false, only u.V() runs.
                val changed = second as Int
                val u = first as i1.u_2
                if (u.S(changed and 1, changed and 3 != 2)) {
                    itemProvider.d(flags, capturedValue, u, 0)
                } else {
                    u.V()
                }
                cc.b0_2.a
            }
            8 -> {
                val navController = captured as w5.y_2
                val padding = capturedValue as g0.i1_2
                // Tag 8 is the only branch that returns its call's result instead of cc.b0_2.a,
                // and it passes second through unchanged.
                NavGraphRouter(navController, padding, flags, first as i1.p_2, second as Int)
            }
            9 -> {
                val text = captured as h3.g_2
                val list = capturedValue as List<*>
                o0.d_2.a(text, list, first as i1.p_2, i1.v_2.I(flags or 1))
                cc.b0_2.a
            }
            10 -> {
                val viewModel = captured as ReportBlockViewModel
                val showDialog = capturedValue as i1.e1_2
                val selectedReason = first as Int?
                val description = second as String
                // The reported user id is flags as decimal text, and a null reason becomes an
                // empty reasonId. For example, flags = 42, first = 3 and second = "spam" build
                // ReportUserRequest("42", "3", "spam"). second must be a non-null String, or the
                // cast throws.
                val reportedUserId = flags.toString()
                val reasonId = selectedReason?.toString() ?: ""
                val request = ReportUserRequest(reportedUserId, reasonId, description)
                // The request reaches dd.d0_2.w together with the view model's viewModelScope and
                // a ViewModelCoroutine built with 14. showDialog is set to false right after this
                // call returns, in the same invocation.
                dd.d0_2.w(viewModel.viewModelScope, null, ViewModelCoroutine(viewModel, request, null, 14), 3)
                showDialog.value = false
                cc.b0_2.a
            }
            11 -> {
                val chatUser = captured as ChatUser
                val onClick = capturedValue as rc.a_2
                FriendsCard(chatUser, onClick, first as i1.p_2, i1.v_2.I(flags or 1))
                cc.b0_2.a
            }
            12 -> {
                val onClick = captured as rc.a_2
                val modifier = capturedValue as Modifier
                // Tag 12 stores onClick in captured and the modifier in capturedValue, but
                // NearbyAlt takes the modifier first.
                NearbyAlt(modifier, onClick, first as i1.p_2, i1.v_2.I(flags or 1))
                cc.b0_2.a
            }
            13 -> {
                val location = captured as LocationState
                val onClick = capturedValue as rc.a_2
                NearbyPermissionButton(location, onClick, first as i1.p_2, i1.v_2.I(flags or 1))
                cc.b0_2.a
            }
            14 -> {
                val onBack = captured as rc.a_2
                val notificationViewModel = capturedValue as NotificationViewModel
                ProfileContent(onBack, notificationViewModel, first as i1.p_2, i1.v_2.I(flags or 1))
                cc.b0_2.a
            }
            15 -> {
                val label = captured as String
                val profileData = capturedValue as ProfileData
                userInfoCard(label, profileData, first as i1.p_2, i1.v_2.I(flags or 1))
                cc.b0_2.a
            }
            16 -> {
                val navController = captured as w5.y_2
                val sessionViewModel = capturedValue as SessionViewModel
                // Tags 16 and 17 pass i1.v_2.I(1) and then flags as a separate trailing argument.
                SettingsContent(navController, sessionViewModel, first as i1.p_2, i1.v_2.I(1), flags)
                cc.b0_2.a
            }
            17 -> {
                val label = captured as String
                val onClick = capturedValue as rc.a_2
                NearbyCard(label, onClick, first as i1.p_2, i1.v_2.I(1), flags)
                cc.b0_2.a
            }
            18 -> {
                val painter = captured as i2.c_2
                val message = capturedValue as String
                PermissionDeniedDialog(painter, message, first as i1.p_2, i1.v_2.I(flags or 1))
                cc.b0_2.a
            }
            19 -> {
                val lambda = captured as q1.d_2
                lambda.c(capturedValue, first as i1.p_2, i1.v_2.I(flags) or 1)
                cc.b0_2.a
            }
            else -> {
                val scope = captured as y.r1_2
                scope.a(capturedValue, first as i1.p_2, i1.v_2.I(flags or 1))
                cc.b0_2.a
            }
        }
    }
}
