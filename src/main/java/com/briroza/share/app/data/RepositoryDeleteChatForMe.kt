/*
 * Passes the DeleteChatForMe body to apiInterface.deleteChatForMe and returns its Response without
 * checking success or reading the body.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.DeleteChatForMe
import retrofit2.Response

suspend fun Repository.deleteChatForMe(deleteChatForMe: DeleteChatForMe): Response<CommonModel> {
    return apiInterface.deleteChatForMe(deleteChatForMe)
}
