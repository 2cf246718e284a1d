/*
 * Handles an HttpResponseException from the deposit-block path in the AssetActionProcessor
 * context; its body emits nothing to the collector.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

context(processor: AssetActionProcessor)
suspend fun onDepositBlockError(collector: FlowCollector<Action>, e: HttpResponseException) = with(processor) {
}
