/*
 * Receives an HTTP error from the weekly leaderboard request and emits no action in response.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.requestWeeklyLeaderboardHttpErrorHandler(e: HttpResponseException) {
}
