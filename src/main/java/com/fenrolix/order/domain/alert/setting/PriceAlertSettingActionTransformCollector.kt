/*
 * Adapts a downstream collector to accept any element type and checks each value's type before
 * forwarding it.
 */
package com.fenrolix.order.domain.alert.setting

import kotlinx.coroutines.flow.FlowCollector

internal class PriceAlertSettingActionTransformCollector<T>(
    private val collector: FlowCollector<RequestPriceAlertSettingPublicFlowAction> // downstream collector
): FlowCollector<T> {
    // Only RequestPriceAlertSettingPublicFlowAction values are passed on.
    override suspend fun emit(value: T) {
        if (value is RequestPriceAlertSettingPublicFlowAction) {
            // The is-check smart-casts value, so no explicit cast is needed.
            collector.emit(value)
        }
    }
}
