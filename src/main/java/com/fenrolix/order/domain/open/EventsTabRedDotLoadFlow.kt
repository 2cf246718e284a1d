/*
 * Emits one action telling whether the economic events category is flagged in the markets red-dot
 * set.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.redDot.RedDotCategoryVO
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class EventsTabRedDotLoadFlow constructor(
    private val processor: OrderActionProcessor
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // A null markets set or any repository failure counts as no red dot.
        val redDotExists = runCatching {
            processor.redDotRepository.getRedDot().markets?.contains(RedDotCategoryVO.ECONOMIC_EVENTS) ?: false
        }.getOrDefault(false)
        collector.emit(EventsTabRedDotLoadAction(redDotExists))
    }
}
