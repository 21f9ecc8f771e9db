/*
 * Calls apiInterface.blockList as a suspending call and returns its Retrofit Response as is, error
 * codes included.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.responseModel.BlockedUserListModel
import retrofit2.Response

suspend fun Repository.blockList(): Response<BlockedUserListModel> {
    return apiInterface.blockList()
}
