package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Log warning for clearPrivateMetadata errors (does not emit Action).
 *
 * @param e The error that occurred
 **/
internal suspend inline fun FlowCollector<Action>.logClearPrivateMetadataError(
    e: Throwable,
) {
    // Only e.message is logged, with no stack trace. A null message prints as "null".
    Logger.w("Trade", "Error in clearPrivateMetadata: ${e.message}")
}
