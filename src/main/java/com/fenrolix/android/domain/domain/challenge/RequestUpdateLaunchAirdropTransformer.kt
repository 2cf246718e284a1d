/*
 * Builds the flow that refreshes launch airdrops for a RequestUpdateLaunchAirdropsAction. Thrown
 * errors are turned into actions, and anything those handlers let through is logged.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RequestUpdateLaunchAirdropTransformer(
    private val processor: ChallengeActionProcessor,
) {

    suspend operator fun invoke(action: Action): Flow<Action> {
        // This cast throws ClassCastException for any other action when invoke is called, before
        // the flow is created.
        action as RequestUpdateLaunchAirdropsAction
        return flow<Action> { updateLaunchAirdrops(processor) }
            .catchAndHandleThrowable { updateLaunchAirdropsError(it) }
            .catch(requestUpdateLaunchAirdropsErrorLogger(action))
    }

}
