/*
 * Runs saveTradeOnboardingSeen with the user repository when the returned flow is collected; there
 * is no catch, so failures reach the collector.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun transformSaveTradeOnboardingSeenAction(
    userRepository: UserRepository,
    action: SaveTradeOnboardingSeenAction,
): Flow<Action> {
    return flow<Action> {
        saveTradeOnboardingSeen(
            userRepository = userRepository,
            action = action,
        )
    }
}
