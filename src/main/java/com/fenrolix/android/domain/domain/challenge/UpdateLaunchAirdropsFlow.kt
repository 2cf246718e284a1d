/*
 * Emits in-progress, fetches launch airdrops from the repository, then emits success with the
 * result.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.updateLaunchAirdrops(
    processor: ChallengeActionProcessor,
) {
    emit(UpdateLaunchAirdropsInProgressAction)
    // A throw here skips the success emission and propagates.
    val vo = processor.challengeRepository.getLaunchAirdrops()
    emit(UpdateLaunchAirdropsSuccessAction(vo))
}
