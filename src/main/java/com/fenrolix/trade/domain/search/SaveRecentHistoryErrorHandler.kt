/*
 * Logs a warning with the exception message when saving recent history fails; nothing is sent to
 * the collector.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun saveRecentHistoryErrorHandler(
    collector: FlowCollector<Action>,
    e: Throwable,
) {
    Logger.w("Search", "saveRecentHistory exception ${e.message}")
}
