/*
 * Builds a ClearRecentHistoryScope from the repository, action and collector, and runs it inside a
 * coroutineScope. That scope empties the user's recent search symbols, and this call returns only
 * when that work completes.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ClearRecentHistoryFlow(private val userRepository: UserRepository, private val action: ClearRecentHistoryAction) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        coroutineScope {
            ClearRecentHistoryScope(userRepository, action, collector)
                .invoke(this)
        }
    }
}
