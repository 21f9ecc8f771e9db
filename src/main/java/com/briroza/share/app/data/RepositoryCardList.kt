/*
 * Retrieves the card list through apiInterface.cardList and leaves handling of the Response status
 * to callers.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.responseModel.CardListModel
import retrofit2.Response

suspend fun Repository.cardList(): Response<CardListModel> {
    return apiInterface.cardList()
}
