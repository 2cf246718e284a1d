/*
 * Gives callers a small facade over the dialog state: show passes every argument unchanged to
 * AlertDialogState.open and close calls its close. Since equality of this data class depends only
 * on alertDialogState, which is a single object, every controller instance is equal to every
 * other.
 */
package com.fenrolix.core.overlay

import androidx.compose.runtime.Stable

@Stable
data class AlertDialogController internal constructor(
    val alertDialogState: AlertDialogState
) {
    /**
     * Only title, message and confirm text are required, and a null dismissButtonText hides the
     * second button. Calling this while a dialog is open replaces that dialog.
     */
    fun show(
        title: String,
        message: String,
        confirmButtonText: String,
        dismissOnClickOutside: Boolean = false,
        dismissOnBackPress : Boolean = true,
        dismissButtonText : String?=null,
        onDismissRequest : (() -> Unit)?=null,
        onConfirmButtonClick : (() -> Unit)?=null,
        onDismissButtonClick : (() -> Unit)?= null
    ) {
        alertDialogState.open(
            title = title,
            message = message,
            confirmButtonText = confirmButtonText,
            dismissOnClickOutside = dismissOnClickOutside,
            dismissOnBackPress = dismissOnBackPress,
            dismissButtonText = dismissButtonText,
            onDismissRequest = onDismissRequest,
            onConfirmButtonClick = onConfirmButtonClick,
            onDismissButtonClick = onDismissButtonClick
        )
    }

    fun close() {
        alertDialogState.close()
    }
}
