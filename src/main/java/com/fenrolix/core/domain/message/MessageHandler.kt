/*
 * Declares how domain code asks the UI layer for snack bars, an error popup and one- or two-button
 * dialogs. Every method suspends, so callers must run inside a coroutine. Defaults let call sites
 * pass only the message text.
 */
package com.fenrolix.core.domain.message

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.entities.userAlerts.SnackBarType

interface MessageHandler {
    suspend fun showPositionFeedSharedSnackBar(message: String)

    /**
     * When no message is given, the default asks the user to retry after an unexpected error.
     */
    suspend fun showDetailErrorPopup(
        exception: HttpResponseException,
        message: String = "An unexpected error has occurred.\nPlease try again."
    )

    suspend fun showUSDTDepositFormSnackBar(message: String)

    /**
     * Only message is required. Title and subMessage default to null, the icon defaults to NONE
     * and the type to BASIC.
     */
    suspend fun showBasicSnackBarAction(
        title: String? = null,
        iconType: LocalStartIconType = LocalStartIconType.NONE,
        message: String,
        subMessage: String? = null,
        type: SnackBarType = SnackBarType.BASIC
    )

    /**
     * Callbacks default to no-ops. The dialog defaults to non-cancelable but still dismisses on an
     * outside touch.
     */
    suspend fun showOneBtnSimpleDialogAction(
        title: String,
        message: String,
        confirmText: String = "Ok",
        onConfirm: () -> Unit = {},
        isCancelable: Boolean = false,
        isDismissOnTouchOutside: Boolean = true,
        onDismiss: () -> Unit = {}
    )

    /**
     * The two-button variant adds cancelText and onCancel and has separate isCancelable and
     * isDismissible flags.
     */
    @Suppress("LongParameterList")
    suspend fun showTwoBtnSimpleDialogAction(
        title: String,
        message: String,
        confirmText: String = "Ok",
        onConfirm: () -> Unit = {},
        isCancelable: Boolean = false,
        cancelText: String = "Cancel",
        onCancel: () -> Unit = {},
        isDismissible: Boolean = false,
        isDismissOnTouchOutside: Boolean = true,
        onDismiss: () -> Unit = {}
    )
}
