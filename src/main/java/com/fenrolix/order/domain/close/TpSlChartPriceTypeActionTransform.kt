package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun CloseActionProcessor.tpSlChartPriceTypeActionTransform(action: Action): Flow<Action> {
	// Errors raised by the flow are printed and end it without emitting; a failed cast happens
	// first and is not caught.
	return tpSlChartPriceTypeChangeFlow(
      closeActionProcessor = this,
      tpSlChartPriceTypeChangeAction = action as TpSlChartPriceTypeChangeAction
    )
		.catch { t -> println("[Redux] Uncaught exception: $t while processing $action") }
}
