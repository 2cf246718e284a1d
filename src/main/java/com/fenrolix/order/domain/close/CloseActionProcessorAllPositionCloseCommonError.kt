/*
 * Logs an informational message with the throwable's localized message under the allPositionClose
 * category; the collector is unused.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CloseActionProcessor.handleAllPositionCloseCommonError(
    collector: FlowCollector<Action>, e: Throwable
) {
    Logger.i(
        "Close", "Common Exception. ${e.localizedMessage}",
        category = "allPositionClose"
    )
}
