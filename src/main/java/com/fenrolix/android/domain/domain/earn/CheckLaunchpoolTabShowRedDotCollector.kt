/*
 * Decides whether the stake tab should show a red dot. It reads the launchpool ids already shown
 * as new on this device and checks each fetched launchpool against them, against its end time and
 * against its finished status. It then emits one UpdateDeviceSpecificUserDataAction with the
 * result.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

internal class CheckLaunchpoolTabShowRedDotCollector(
    private val processor: EarnActionProcessor,
    private val action: CheckLaunchpoolTabShowRedDotAction
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // This collector only reads the shown ids and never adds to them, so the same launchpools
        // stay "new" until something else records them.
        val isShownAsHasNewStatusBefore = processor.userRepository
            .getDeviceSpecificUserData(action.userId)
            .shownLaunchpoolIds

        val currentTime = currentDateTime()
        // any stops at the first launchpool that qualifies. An empty fetched list yields false, so
        // the emitted action turns the red dot off.
        val hasNewLaunchpool = action.fetchedLaunchpools.any { launchpool ->
            val isAlreadyDisplayedAsNew = isShownAsHasNewStatusBefore.contains(launchpool.id)
            when {
                // Not show red dot if already displayed before
                isAlreadyDisplayedAsNew -> false

                // Not show red dot if already expired
                launchpool.endAt - currentTime <= 0.seconds -> false

                // Not show red dot if launchpool is finished
                launchpool.status.isFinished -> false

                else -> true
            }
        }

        collector.emit(
            UpdateDeviceSpecificUserDataAction(
                userId = action.userId,
                showStakeTabRedDot = hasNewLaunchpool,
            )
        )
    }

}
