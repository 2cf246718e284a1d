/*
 * Declares the TfaActionProcessor hook that receives the collector and any Throwable raised while
 * sending a withdrawal email code.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TfaActionProcessor.withdrawalEmailSendFailureHandler(
    collector: FlowCollector<Action>,
    e: Throwable,
) {
}
