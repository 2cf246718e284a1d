/*
 * Logs a warning with the exception message, emits nothing to the collector and does not rethrow
 * the exception.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class RequestSettingPriceAlertFailureBlock() {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        Logger.w("PriceAlert", "requestSettingPriceAlert exception ${e.message}")
    }
}
