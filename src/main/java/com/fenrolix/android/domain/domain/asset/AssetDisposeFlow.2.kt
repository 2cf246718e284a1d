package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssetDisposeFlow(private val source: Flow<Any>) : Flow<Any> {
    /**
     * Each collect starts the source again and passes on only AssetDisposeAction values.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(AssetDisposeCollector(collector))
    }
}
