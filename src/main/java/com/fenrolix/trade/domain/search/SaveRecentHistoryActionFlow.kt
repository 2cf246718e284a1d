/*
 * Runs saveRecentHistoryScopeBlock inside a coroutineScope and passes it that scope, the caller's
 * collector, the user repository and the save action, so the block can launch child coroutines.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Emits the actions for saving a recent search entry inside its own coroutine scope. */
internal class SaveRecentHistoryActionFlow (
    private val userRepository: UserRepository,
    private val action: SaveRecentHistoryAction,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // coroutineScope returns only after every child launched in it has finished. A failing
        // child cancels the others, and its exception is rethrown here.
        coroutineScope {
            saveRecentHistoryScopeBlock(
                scope = this,
                flowCollector = collector,
                userRepository = userRepository,
                action = action,
            )
        }
    }
}
