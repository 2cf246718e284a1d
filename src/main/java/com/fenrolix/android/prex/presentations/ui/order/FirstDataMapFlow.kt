/*
 * Turns a product flow into a flow of mid prices by collecting upstream through a
 * FirstDataMapCollector; a new collector is created on every collect call.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstDataMapFlow(
    private val upstream: Flow<IProductType>,
) : Flow<PrexNumber> {
    override suspend fun collect(collector: FlowCollector<PrexNumber>) {
        upstream.collect(FirstDataMapCollector(collector))
    }
}
