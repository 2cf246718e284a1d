package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

// Logs the refresh failure as a warning and emits nothing.
internal suspend fun FlowCollector<Action>.logRefreshError(e: Throwable) {
    // A Throwable without a message is logged with the text "null".
    Logger.w(tag = "AllSelections", message = "Error in requestRefresh: ${e.message}")
}
