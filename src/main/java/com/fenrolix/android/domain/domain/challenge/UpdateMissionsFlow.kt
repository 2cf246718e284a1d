/*
 * Updates missions by emitting an in-progress action, fetching missions and their progress
 * concurrently, and emitting one success action once both results arrive.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.MissionsProgressVO
import com.fenrolix.android.entities.challenge.MissionsVO
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CoroutineScope.updateMissions(
    flowCollector: FlowCollector<ChallengeAction>,
    processor: ChallengeActionProcessor,
) {
    // The wrapper also serves as the scope for the async calls below.
    val collector = ActionFlowCollector(flowCollector, this)
    collector.emit(UpdateMissionsInProgressAction)
    // Both requests run concurrently in the collector's scope
    val missionsDeferred: Deferred<MissionsVO> = collector.async { processor.fetchMissions() }
    val missionProgressDeferred: Deferred<MissionsProgressVO> = collector.async { processor.fetchMissionsProgress() }
    // Awaiting in this order still waits for both; if either fetch fails, await rethrows and no
    // success action is emitted.
    val missions = missionsDeferred.await()
    val missionsProgress = missionProgressDeferred.await()
    collector.emit(
        UpdateMissionsSuccessAction(
            missions,
            missionsProgress
        )
    )
}
