/*
 * Turns a red-dot check action into a Flow<Action> that CheckLaunchpoolTabShowRedDotCollector
 * fills, logging any upstream exception instead of letting it propagate.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class CheckRedDotTransform(
    private val processor: EarnActionProcessor
) {
    operator fun invoke(action: Action): Flow<Action> {
        // The cast runs before the flow is built, so a wrong action type throws from invoke and is
        // never caught below.
        val currentAction = action as CheckLaunchpoolTabShowRedDotAction
        return flow<Action> { CheckLaunchpoolTabShowRedDotCollector(processor, currentAction)(this) }
            .catch { CheckRedDotErrorLogger(action).log(it) }
    }
}
