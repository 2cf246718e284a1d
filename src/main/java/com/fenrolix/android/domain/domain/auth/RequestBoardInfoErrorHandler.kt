/*
 * Logs a failed leaderboard request at debug level; no action is emitted on the flow.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.logBoardInfoError(e: Throwable) {
    Logger.d("Leader board request failed $e")
}
