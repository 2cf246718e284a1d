package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.domain.domain.message.ShowSeeDetailDialogAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Surface any unknown error hit during the Instant Flip flow as the
 * canonical "see detail" dialog.
 */
internal suspend fun FlowCollector<Action>.emitInstantFlipUnknownError(
    action: InstantFlipUnknownErrorAction,
) {
    val requestId = action.requestId
    // Only the request id is logged; the error text is shown in the dialog.
    Logger.w("[InstantFlipUnknownError] $requestId")

    // A null error message is shown as "Unknown Error".
    val message = action.error.message ?: "Unknown Error"
    emit(
        ShowSeeDetailDialogAction(
            title = "Error",
            content = "An unexpected error has occurred.\nPlease try again.",
            detailContent = message,
            rightBtnText = "Dismiss",
            leftBtnText = "See detail",
        ),
    )
}
