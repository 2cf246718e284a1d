/*
 * Narrows an Action flow to RequestPriceAlertSettingPublicFlowAction values and leaves the type
 * check to PriceAlertSettingActionTransformCollector.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PriceAlertSettingActionTransformFlow(
    private val upstream: Flow<Action>
): Flow<RequestPriceAlertSettingPublicFlowAction> {
    override suspend fun collect(collector: FlowCollector<RequestPriceAlertSettingPublicFlowAction>) {
        // Each collect subscribes to upstream anew, and this class keeps no buffer.
        upstream.collect(PriceAlertSettingActionTransformCollector(collector))
    }
}
