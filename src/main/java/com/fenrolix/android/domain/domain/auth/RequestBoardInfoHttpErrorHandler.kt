/*
 * Logs an HTTP failure of the leaderboard request at debug level, with the same message as other
 * errors, and emits nothing.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.logBoardInfoHttpError(e: HttpResponseException) {
    Logger.d("Leader board request failed $e")
}
