/*
 * Handles an HTTP failure from the balance history request by doing nothing, so the collector
 * receives no action and the error is dropped.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class RequestAssetsBalanceHistoryErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) {
        // Errors are ignored; nothing is emitted.
    }
}
