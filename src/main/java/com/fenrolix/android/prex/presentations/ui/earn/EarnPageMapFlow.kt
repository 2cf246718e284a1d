/*
 * Maps each EarnVO from the wrapped flow to an EarnPageRO via EarnPageRO.Factory.create, lazily
 * and in source order.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.entities.earn.EarnVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EarnPageMapFlow(private val flow: Flow<EarnVO>) : Flow<EarnPageRO> {
    override suspend fun collect(collector: FlowCollector<EarnPageRO>) {
        // Each collect call collects the source flow anew.
        flow.collect {
            collector.emit(EarnPageRO.Factory.create(it))
        }
    }
}
