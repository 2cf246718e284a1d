/*
 * Narrows an action stream to price alert setting requests, re-emitting each matching action in
 * upstream order and discarding the rest.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SettingActionFlow(private val upstream: Flow<Action>): Flow<RequestSettingPriceAlertAction> {

    override suspend fun collect(collector: FlowCollector<RequestSettingPriceAlertAction>) {
        // Upstream errors and cancellation propagate unchanged.
        upstream.collect {
            if (it is RequestSettingPriceAlertAction) {

                collector.emit(it)
            }
        }
    }
}
