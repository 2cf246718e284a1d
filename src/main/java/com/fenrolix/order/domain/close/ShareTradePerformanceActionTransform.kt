package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun CloseActionProcessor.shareTradePerformanceActionTransform(action: Action): Flow<Action> {
	// Downstream failures are printed and end the flow quietly, but a failed cast here escapes.
	return shareTradePerformanceClickFlow(clickShareTradePerformanceAction = action as ClickShareTradePerformanceAction , closeActionProcessor = this)
		.catch { t -> println("[Redux] Uncaught exception: $t while processing $action") }
}
