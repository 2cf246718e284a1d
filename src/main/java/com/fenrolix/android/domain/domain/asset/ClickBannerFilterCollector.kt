/*
 * Wraps a collector and passes on only AssetClickBannerAction values, dropping every other emitted
 * value without notice.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

class ClickBannerFilterCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T>
{
    override suspend fun emit(value: T) {
        if (value is AssetClickBannerAction) {
            collector.emit(value)
        }
    }
}
