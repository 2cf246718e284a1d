/*
 * Handles an HTTP failure while loading the user's own settings: it dispatches a one-button dialog
 * titled Error, whose text is chosen from the error's raw code, then writes a debug log line with
 * the exception message.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.getHttpErrorMsg
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class RequestMySettingsErrorHandler(
    private val processor: UserProfileActionProcessor
) : suspend (FlowCollector<Action>, HttpResponseException) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Action>,
        e: HttpResponseException
    ) {
        // The dialog text is looked up from e.rawCode, while e.message appears only in the log
        // line.
        processor.dispatcher.dispatch(
            ShowOneBtnSimpleDialogAction(
                title = "Error",
                content = getHttpErrorMsg(e.rawCode),
                okBtnText = "Dismiss"
            )
        )
        Logger.d("Failed to load my settings : ${e.message}")
    }
}
