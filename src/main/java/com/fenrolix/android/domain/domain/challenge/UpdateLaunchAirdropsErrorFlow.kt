/*
 * Reports a failed launch-airdrops update by emitting the shared challenge-tab failure action
 * wrapping the error.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.updateLaunchAirdropsError(
    e: Throwable
) {
    emit(UpdateChallengeTabInfoFailureAction(e))
}
