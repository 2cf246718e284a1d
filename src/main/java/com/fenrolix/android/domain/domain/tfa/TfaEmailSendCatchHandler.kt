/*
 * Last-resort error handler for the email-send effect chain that only logs.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class TfaEmailSendCatchHandler(
    private val action: Action,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: Throwable,
    ) {
        // Prints to standard output and emits nothing, so the flow simply ends after the error.
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
