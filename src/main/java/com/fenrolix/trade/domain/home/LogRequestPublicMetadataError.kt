package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs a warning when requestPublicMetadata throws an exception.
 */
internal suspend fun FlowCollector<Action>.logRequestPublicMetadataError(e: Throwable) {
    // Only the message is logged, not the stack trace, and nothing is emitted downstream.
    Logger.w("Trade", "requestPublicMetadata exception ${e.message}")
}
