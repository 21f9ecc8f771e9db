/*
 * Sets the first card as the default selection when no card has been chosen yet.
 */
package com.briroza.share.app.screens

import androidx.compose.runtime.MutableState
import com.briroza.share.app.modelClass.responseModel.CardData

private suspend fun selectDefaultCard(
    cards: List<CardData>,
    selectedCardId: MutableState<String?>
) {
    // A selection that is already set is never replaced, and an empty list leaves the value null.
    if (selectedCardId.value == null && cards.isNotEmpty()) {
        selectedCardId.value = cards.first().id
    }
}
