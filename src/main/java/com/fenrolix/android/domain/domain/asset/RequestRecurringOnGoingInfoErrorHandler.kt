package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handle error that is thrown while requesting the ongoing recurring info
 */
internal suspend fun FlowCollector<Action>.handleRequestRecurringOnGoingInfoError(
    e: Throwable
) {
    // Only logs a warning; nothing is emitted, so state stays unchanged.
    Logger.w("Assets", "requestRecurringOnGoingInfo exception ${e.message}")
}
