/*
 * Decorates a PSwapVO flow so each collect call wraps the given collector in
 * PSwapNonEmptyCollector, which filters out empty values as they arrive.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.entities.instrument.PSwapVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PSwapNonEmptyFlow(
    private val flow: Flow<PSwapVO>
): Flow<PSwapVO> {
    override suspend fun collect(collector: FlowCollector<PSwapVO>) = flow.collect(PSwapNonEmptyCollector(collector))
}
