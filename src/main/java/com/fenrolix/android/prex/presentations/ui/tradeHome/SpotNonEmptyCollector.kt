/*
 * Wraps another collector and forwards a SpotVO only when its isEmpty is false, so empty values
 * are dropped without error.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.entities.instrument.SpotVO
import kotlinx.coroutines.flow.FlowCollector

class SpotNonEmptyCollector(
    private val collector: FlowCollector<SpotVO>
): FlowCollector<SpotVO> {
    override suspend fun emit(value: SpotVO) {
        if (!value.isEmpty) collector.emit(value)
    }
}
