/*
 * Emits one empty SpotVO placeholder to the collector and returns without further emissions.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.instrument.SpotVO
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OrderActionProcessor.emitEmptySpotVO(
    collector: FlowCollector<SpotVO>,
) {
    collector.emit(SpotVO.empty())
}
