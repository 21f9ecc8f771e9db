/*
 * Pairs a list of BlockedUsers with a status code and a separate total count.
 */
package com.briroza.share.app.modelClass.responseModel

data class BlockedUserListModel(
    var data: List<BlockedUsers>,
    var status: Int,
    var total: Int
)
