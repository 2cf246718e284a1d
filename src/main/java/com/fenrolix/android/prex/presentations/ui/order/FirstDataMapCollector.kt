/*
 * Maps each IProductType to its midPrice and emits that number to the wrapped collector; nothing
 * is filtered here, so zero prices pass through.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.FlowCollector

internal class FirstDataMapCollector(
    private val collector: FlowCollector<PrexNumber>,
) : FlowCollector<IProductType> {
    override suspend fun emit(value: IProductType) {
        collector.emit(value.midPrice)
    }
}
