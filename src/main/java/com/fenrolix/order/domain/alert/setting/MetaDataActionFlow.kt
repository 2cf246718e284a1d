/*
 * Filters an action stream down to public metadata requests, passing matching actions on in
 * upstream order and dropping every other action.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MetaDataActionFlow(private val upstream: Flow<Action>): Flow<RequestPriceAlertSettingPublicMetaDataAction> {

    override suspend fun collect(collector: FlowCollector<RequestPriceAlertSettingPublicMetaDataAction>) {
        upstream.collect {
            // A type check, not a cast, so other actions are skipped silently.
            if (it is RequestPriceAlertSettingPublicMetaDataAction) {
                collector.emit(it)
            }
        }

    }
}
