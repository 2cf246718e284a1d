/*
 * Wraps another collector and forwards a PSwapVO only when its isEmpty is false, so empty values
 * are dropped without error.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.entities.instrument.PSwapVO
import kotlinx.coroutines.flow.FlowCollector

class PSwapNonEmptyCollector(
    private val collector: FlowCollector<PSwapVO>
): FlowCollector<PSwapVO> {
    override suspend fun emit(value: PSwapVO) {
        if (!value.isEmpty) collector.emit(value)
    }
}
