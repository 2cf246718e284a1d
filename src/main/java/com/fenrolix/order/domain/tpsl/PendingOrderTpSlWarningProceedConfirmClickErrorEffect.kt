/*
 * Handles an HTTP failure from the proceed-click analytics by doing nothing, so the user sees no
 * error and no action is emitted.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TpSlActionProcessor.pendingOrderTpSlWarningProceedConfirmClickErrorEffect(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {
    // Suppress error when proceed click is called.
}
