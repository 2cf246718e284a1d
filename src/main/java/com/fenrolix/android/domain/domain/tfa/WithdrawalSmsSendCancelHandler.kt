/*
 * Ignores the error from a cancelled withdrawal SMS send and emits nothing to the collector.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TfaActionProcessor.withdrawalSmsSendCancelHandler(
    collector: FlowCollector<Action>,
    e: Throwable,
) {
}
