/*
 * Maps one chart price type action to the processor's flow and logs its failures.
 */
package com.fenrolix.order.domain.tpsl.ratio

import kotlinx.coroutines.flow.flowOf
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ChartPriceTypeActionTransformer(private val processor: TpSlRatioActionProcessor) {
    fun transform(action: Action): Flow<Action> {
        // The cast runs eagerly, so a wrong action type throws to the caller and never reaches
        // catch.
        return processor.chartPriceTypeChange(flowOf(action as TpSlRatioChartPriceTypeChangeAction))
            .catch { ChartPriceTypeErrorHandler(action).handle(it) }
    }
}
