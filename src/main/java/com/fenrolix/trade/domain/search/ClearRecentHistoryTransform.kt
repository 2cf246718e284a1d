/*
 * Handles a request to clear recent search history as a flow of actions, with failures sent to
 * ClearRecentHistoryErrorHandler.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClearRecentHistoryTransform(
    private val processor: SearchActionProcessor,
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(input: SearchAction): Flow<Action> {
        // A wrong action type throws here, outside the flow and its error handler.
        require(input is ClearRecentHistoryAction) { "Action type mismatch" }
        return flow<Action> {
            // The flow's collector is passed as the argument, so ClearRecentHistoryFlow can emit
            // actions straight into this flow.
            ClearRecentHistoryFlow(
                userRepository = userRepository,
                action = input,
            )(this)
        }.catchAndHandleThrowable { ClearRecentHistoryErrorHandler()(this, it) }
    }
}
