/*
 * Emits one empty PSwapVO placeholder to the collector and returns without further emissions.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.instrument.PSwapVO
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OrderActionProcessor.emitEmptyPSwapVO(
    collector: FlowCollector<PSwapVO>,
) {
    collector.emit(PSwapVO.empty())
}
