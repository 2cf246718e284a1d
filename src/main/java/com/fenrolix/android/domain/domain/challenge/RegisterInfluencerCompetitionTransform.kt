/*
 * Registers for an influencer competition inside a flow; errors matched by catchHttpError reach a
 * handler, and anything left is printed.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun ChallengeActionProcessor.registerInfluencerCompetitionTransform(
    action: Action,
): Flow<Action> {
    val action = action as RegisterInfluencerCompetitionAction
    // Outer catch also covers exceptions thrown by that handler.
    return (flow<Action> { registerInfluencerCompetition(this, action) }
        .catchHttpError { handleRegisterInfluencerCompetitionError(this, it, action) }).catch {
        logRegisterInfluencerCompetitionError(it, action)
    }
}
