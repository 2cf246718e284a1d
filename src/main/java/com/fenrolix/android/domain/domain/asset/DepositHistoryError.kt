/*
 * Handles a Throwable from the deposit history path in the AssetActionProcessor context; the empty
 * body emits no navigation.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import kotlinx.coroutines.flow.FlowCollector

context(assetActionProcessor: AssetActionProcessor)
suspend fun onDepositHistoryError(collector: FlowCollector<PageNavigateAction>, e: Throwable) = with (assetActionProcessor) {
}
