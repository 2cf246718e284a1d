/*
 * Takes the cancellation of a withdrawal email send and emits no action.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MfaActionProcessor.withdrawalEmailSendCancel(collector: FlowCollector<Action>, e: Throwable) {
    // Other errors are ignored
}
