/*
 * Decorates a SpotVO flow so each collect call wraps the given collector in SpotNonEmptyCollector,
 * which filters out empty values as they arrive.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.entities.instrument.SpotVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpotNonEmptyFlow(
    private val flow: Flow<SpotVO>
): Flow<SpotVO> {
    override suspend fun collect(collector: FlowCollector<SpotVO>) = flow.collect(SpotNonEmptyCollector(collector))
}
