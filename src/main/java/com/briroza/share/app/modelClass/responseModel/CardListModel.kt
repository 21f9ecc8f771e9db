/*
 * Pairs a status code with the list of CardData entries.
 */
package com.briroza.share.app.modelClass.responseModel

data class CardListModel(
    var data: List<CardData>,
    var status: Int
)
