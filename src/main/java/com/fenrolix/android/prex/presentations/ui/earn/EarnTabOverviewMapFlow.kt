/*
 * Like EarnPageMapFlow but internal to the module: each EarnVO from the wrapped flow becomes an
 * EarnTabOverviewRO through EarnTabOverviewRO.Factory.create.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.entities.earn.EarnVO
import com.fenrolix.android.prex.presentations.ui.earn.earnOverview.EarnTabOverviewRO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EarnTabOverviewMapFlow(private val flow: Flow<EarnVO>) : Flow<EarnTabOverviewRO> {
    override suspend fun collect(collector: FlowCollector<EarnTabOverviewRO>) {
        flow.collect {
            // An exception thrown by create ends collection.
            collector.emit(EarnTabOverviewRO.Factory.create(it))
        }
    }
}
