/*
 * Checks that an incoming action is an OrderExpandChartClickAction and returns a cold flow. When
 * collected, that flow runs the chart-expand handling with the processor.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.flow

// Accepts only OrderExpandChartClickAction and builds its flow.
internal class ExpandChartClickAutoCast(
    private val processor: OrderActionProcessor
) {
    suspend operator fun invoke(action: Any) = ((action as? OrderExpandChartClickAction) ?: throw IllegalArgumentException("Action type mismatch")).let {
        flow<Action> { orderExpandChartClick(processor = processor, action = it) }
    }
}
