/*
 * Runs share-performance navigation for a click action inside a flow; any exception, including a
 * failed cast, is printed and swallowed.
 */
package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun CloseActionProcessor.shareTradePerformanceActionTransform(action: Action): Flow<Action> {
	// The handler gets no collector argument here.
	return flow<Action> { navigateToSharePerformance(action as ClickShareTradePerformanceAction) }
		.catch { t -> println("[Redux] Uncaught exception: $t while processing $action") }
}
