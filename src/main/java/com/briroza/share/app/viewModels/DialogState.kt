/*
 * Closed set of dialogs a screen can show, where None means no dialog.
 */
package com.briroza.share.app.viewModels

sealed class DialogState {
    object None:DialogState()
    object SendNearby:DialogState()
    object EnableGps:DialogState()
    object EnablePermission:DialogState()
    object MessageSent:DialogState()
}
