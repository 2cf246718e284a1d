/*
 * Acts as a cold Flow wrapper: each collect subscribes to upstream through a new
 * FirstDataFilterCollector, so zero values are dropped on every collection.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstDataFilterFlow(
    private val upstream: Flow<PrexNumber>,
) : Flow<PrexNumber> {
    override suspend fun collect(collector: FlowCollector<PrexNumber>) {
        upstream.collect(FirstDataFilterCollector(collector))
    }
}
