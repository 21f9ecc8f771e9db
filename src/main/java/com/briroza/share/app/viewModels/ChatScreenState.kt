/*
 * Immutable snapshot of the chat screen: nearby users, location, message counters, paging, dialog
 * and permission status, and one-off messages. As a data class it can be changed with copy, and
 * equality compares every field.
 */
package com.briroza.share.app.viewModels

import com.briroza.share.app.modelClass.requestModel.LocationState
import com.briroza.share.app.modelClass.responseModel.ChatUser

/**
 * Defaults describe an idle first page: currentPage 1, no dialog, Idle permission and null
 * messages.
 */
data class ChatScreenState(
    val chatUsers: List<ChatUser> = emptyList(),
    val locationState: LocationState = LocationState(),
    val sentCount: Int = 0,
    val totalCount: Int = 0,
    val earnedMessage: Int = 0,
    val adsUsedMessage: Int = 0,
    val isLoading: Boolean = false,
    val isPaginating: Boolean = false,
    val currentPage: Int = 1,
    val isLastPage: Boolean = false,
    val isUnlimited: Boolean = false,
    val dialogState: DialogState = DialogState.None,
    val locationPermissionState: LocationPermissionState = LocationPermissionState.Idle,
    val errorMessage: String? = null,
    val isPassUsed: Boolean = false,
    val successMessage: String? = null,
)
