package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

// Logs the selectFilter failure at info level and emits nothing.
internal suspend fun FlowCollector<Action>.logSelectFilterError(e: Throwable) {
    // Uses info level, unlike the warnings used for refresh and listing failures.
    Logger.i(tag = "AllSelections", message = "Error in selectFilter: ${e.message}")
}
