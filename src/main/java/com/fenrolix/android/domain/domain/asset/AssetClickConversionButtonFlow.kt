/*
 * Narrows an upstream flow to conversion button clicks by collecting it through
 * AssetClickConversionButtonCollector, so that other values never reach the downstream collector.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AssetClickConversionButtonFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(AssetClickConversionButtonCollector(collector))
    }
}
