/*
 * Loads the user's trade history and the instrument map concurrently, then emits one
 * RequestUserTradeHistorySuccessAction combining both. Because everything runs inside
 * coroutineScope, the emit waits for both results, and a failure in either load surfaces before
 * anything is emitted.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class TradingActivityFlow(
    private val action: RequestTradingActivityAction,
    private val processor: UserProfileActionProcessor,
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<RequestUserTradeHistorySuccessAction>
    ) {
        coroutineScope {
            val collector = ActionFlowCollector(flowCollector, this)
            // Both requests run in the collector's scope; the instrument map is awaited first.
            val userTradeHistoryDeferred = collector.async { UserTradeHistoryLoader(processor, action)(this) }
            val instrumentMapDeferred = collector.async { InstrumentMapLoader(processor)(this) }
            // With no afterTransactTime cursor, the request is the first one, so the emitted
            // result is flagged as the first page.
            val isFirstRequest = action.afterTransactTime == null
            collector.emit(
                RequestUserTradeHistorySuccessAction(
                    isFirstPage = isFirstRequest,
                    instrumentMap = instrumentMapDeferred.await(),
                    tradingActivity = userTradeHistoryDeferred.await(),
                )
            )
        }
    }
}
