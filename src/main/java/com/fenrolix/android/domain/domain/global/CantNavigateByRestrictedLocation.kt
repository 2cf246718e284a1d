/*
 * Emits one single-button, dismissible dialog saying some services are unavailable in the user's
 * location, with a NavigateToAssetsPage action built from the processor as its OK action.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.cantNavigateByRestrictedLocation(
    processor: GlobalActionProcessor
) {
    // Only one action is emitted here, and navigation to the assets page is handed to the dialog's
    // OK button rather than done now.
    emit(
        ShowOneBtnSimpleDialogAction(
            title = "Restricted location",
            content = "We regret to inform you that some of Acme services are not currently available in your location. If you have any queries please contact us at support@acme.example.",
            isAvailableHide = true,
            onClickOkBtn = NavigateToAssetsPage(processor)
        )
    )
}
