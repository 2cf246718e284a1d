/*
 * Last fallback of the email send chain. It prints the exception and the action being processed to
 * standard output and emits nothing, so the flow ends without a follow-up action.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class EmailSendUncaughtExceptionHandler(private val action: EmailSendAction) {

    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
