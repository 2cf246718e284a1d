/*
 * Turns a SetDailyCheckInLastRewardHubClickedDateAction into a flow built by
 * setDailyCheckInLastRewardHubClickedDateBlock from the action and processor, logging failures
 * rather than rethrowing.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class SetDailyCheckInHandler(
    private val processor: DeveloperModeActionProcessor
) {

    /**
     * The cast throws for any other action, null included, while handle runs, outside the flow and
     * its catch.
     */
    fun handle(action: Action?): Flow<Action?> {
        (action as SetDailyCheckInLastRewardHubClickedDateAction)
        // Errors are only logged; the flow then completes without emitting.
        return flow(
            setDailyCheckInLastRewardHubClickedDateBlock(
                action,
                processor
            )
        ).catch {
            // Only exceptions from the block upstream reach here; those from downstream collectors
            // pass through.
            error: Throwable ->
            UncaughtExceptionLogger(action).log(error)
        }
    }
}
