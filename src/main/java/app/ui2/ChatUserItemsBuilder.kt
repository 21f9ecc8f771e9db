/*
 * Builds each row of a lazy list of chat users. For the item at a given index it may first hand a
 * ReferenceRetry built from onRetry to i1.v_2.f. It then draws ChatUserRow with the click handlers
 * and adds a 25f spacer below. users and isComplete come from the constructor, so the rows follow
 * the list the builder was made with.
 */
package app.ui2

import app.ui.ChatUserRow
import app.ui.ReferenceRetry

import androidx.compose.foundation.lazy.LazyItemScope

import com.briroza.share.app.modelClass.responseModel.ChatUser

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

class ChatUserItemsBuilder(
    val users: List<*>,
    val isComplete: Boolean,
    val onRetry: () -> Unit,
    val onUserClick: Function1<*, *>,
    val onMessageClick: Function1<*, *>
) : Function4<LazyItemScope, Int, i1.p_2, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: i1.p_2,
        flags: Int
    ) {
        var flags = flags
        // When bits 0x30 are clear, they are filled from composerImpl.d(index): 32 if true, else
        // 16. For example, flags 0 with d true gives 32, and 32 and 0x91 is 0, not 144, so changed
        // is true.
        if ((flags and 0x30) == 0) {
            flags = flags or (if ((composer as i1.u_2).d(index)) 32 else 16)
        }
        val changed = (flags and 0x91) != 144
        val skipFlag = flags and 1
        val composerImpl = composer as i1.u_2
        if (composerImpl.S(skipFlag, changed)) {
            val users = this.users
            // Reaching the last item of an incomplete list triggers loading more
            if (index == users.lastIndex && !isComplete) {
                composerImpl.b0(-273079029)
                val onRetry = this.onRetry
                val changedRetry = composerImpl.f(onRetry)
                var effect = composerImpl.P()
                if (changedRetry || effect == i1.o_2.a) {
                    effect = ReferenceRetry(onRetry, null, 2)
                    composerImpl.m0(effect)
                }
                i1.v_2.f(composerImpl, index, effect as Function2<Any?, Any?, Any?>)
                composerImpl.p(false)
            } else {
                composerImpl.b0(-272970436)
                composerImpl.p(false)
            }

            // The cast throws ClassCastException if an element is not a ChatUser.
            val user = users[index] as ChatUser
            val messageContent = q1.e_2.d(-1514656864, dd.k(onMessageClick, 1), composerImpl)
            ChatUserRow(user, onUserClick, messageContent, composerImpl, 384)
            g0.c_2.e(g0.u1_2.e(w1.n_2.b, 25f), composerImpl)
        } else {
            composerImpl.V()
        }
    }
}
