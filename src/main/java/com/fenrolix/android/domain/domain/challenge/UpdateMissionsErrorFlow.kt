/*
 * Turns a missions error into the same challenge-tab failure action used for launch-airdrop
 * errors.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.updateMissionsError(
    e: Throwable
) {
    emit(UpdateChallengeTabInfoFailureAction(e))
}
