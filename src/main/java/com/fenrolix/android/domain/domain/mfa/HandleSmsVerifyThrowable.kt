/*
 * Receives a non-HTTP failure from SMS verification and does nothing with it.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UnusedParameter")
internal suspend fun MfaActionProcessor.handleSmsVerifyThrowable(
    collector: FlowCollector<Action>,
    e: Throwable,
) {
}
