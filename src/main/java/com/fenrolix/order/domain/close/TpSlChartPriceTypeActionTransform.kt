/*
 * Wraps emitTpSlChartPriceTypeChange in a flow for a TpSlChartPriceTypeChangeAction; exceptions,
 * including a failed cast, are printed and end the flow.
 */
package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun CloseActionProcessor.tpSlChartPriceTypeActionTransform(action: Action): Flow<Action> {
	return flow<Action> {
      // The processor is the extension receiver, while the plain this is the flow builder's
      // collector, so whatever the helper emits leaves through this flow.
      emitTpSlChartPriceTypeChange(
        processor = this@tpSlChartPriceTypeActionTransform,
        action = action as TpSlChartPriceTypeChangeAction,
        collector = this,
      )
    }
		.catch { t -> println("[Redux] Uncaught exception: $t while processing $action") }
}
