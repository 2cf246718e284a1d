/*
 * Lets only AssetClickGroupSectionSymbol values of the source through, because each collector is
 * wrapped in AssetClickGroupSectionCollector.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssetClickGroupSectionFlow(private val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(AssetClickGroupSectionCollector(collector))
    }
}
