/*
 * Swallows the error from a cancelled SMS verification, and nothing is emitted to the collector.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TfaActionProcessor.withdrawalSmsVerifyCancelHandler(
    collector: FlowCollector<Action>,
    e: Throwable,
) {
}
