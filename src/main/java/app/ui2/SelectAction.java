/*
 * A no-argument click action that hands a blocked user's id to the stored callback. The id is
 * passed as the boxed Integer from the model, so a null userId reaches the callback as null.
 */
package app.ui2;

import app.chat.BlockedUserUiModel;
import kotlin.jvm.functions.Function1;

public final class SelectAction implements rc.a_2 {
    public final Function1 onSelect;
    public final BlockedUserUiModel blockedUser;

    public SelectAction(Function1 function1, BlockedUserUiModel blockedUserUiModel) {
        this.onSelect = function1;
        this.blockedUser = blockedUserUiModel;
    }

    @Override
    public final Object invoke() {
        Integer userId = this.blockedUser.userId;
        this.onSelect.invoke(userId);
        return cc.b0_2.a;
    }
}
