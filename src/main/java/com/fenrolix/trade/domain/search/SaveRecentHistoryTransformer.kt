/*
 * Checks that the action is a SaveRecentHistoryAction and returns a cold flow that builds a
 * SaveRecentHistoryActionFlow for it and runs that with the flow's collector. Throwables reaching
 * catchAndHandleThrowable go to saveRecentHistoryErrorHandler.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Turns a [SaveRecentHistoryAction] into the flow that stores the recent search entry. */
internal class SaveRecentHistoryTransformer (
    private val processor: SearchActionProcessor,
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(action: Any?): Flow<Action> {
        require(action is SaveRecentHistoryAction) { "Action type mismatch" }
        return flow {
            // The builder block runs again for each collection, so each collector gets a new
            // SaveRecentHistoryActionFlow and its own run of the save.
            SaveRecentHistoryActionFlow(
                userRepository = userRepository,
                action = action,
            ).invoke(collector = this)
        }.catchAndHandleThrowable { saveRecentHistoryErrorHandler(this, it) }
    }
}
