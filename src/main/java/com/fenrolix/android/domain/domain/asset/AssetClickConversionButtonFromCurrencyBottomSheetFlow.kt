/*
 * Narrows an upstream flow to currency bottom sheet conversion clicks by wrapping each downstream
 * collector in the matching filtering collector before collecting.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AssetClickConversionButtonFromCurrencyBottomSheetFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(AssetClickConversionButtonFromCurrencyBottomSheetCollector(collector))
    }
}
