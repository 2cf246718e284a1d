/*
 * Handles a failed profile load by showing a one-button dialog through the processor's dispatcher,
 * then logging the exception message at debug level.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.getHttpErrorMsg
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileErrorHandler(
    private val processor: UserProfileActionProcessor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: HttpResponseException,
    ) {
        processor.dispatcher.dispatch(
            ShowOneBtnSimpleDialogAction(
                title = "Error",
                content = getHttpErrorMsg(e.rawCode),
                okBtnText = "Dismiss",
            )
        )
        // Only the log sees e.message; the user sees the code-based text.
        Logger.d("Failed to load user profile : ${e.message}")
    }
}
