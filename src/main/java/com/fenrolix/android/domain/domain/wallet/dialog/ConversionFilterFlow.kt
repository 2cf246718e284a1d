/*
 * Each collect call collects the untyped source through ConversionFilterCollector, so only
 * conversion init actions reach the downstream collector.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConversionFilterFlow(private val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(ConversionFilterCollector(collector))
    }
}
