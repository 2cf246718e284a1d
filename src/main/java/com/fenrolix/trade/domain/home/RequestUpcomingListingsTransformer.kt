/*
 * Answers each RequestTradeHomeUpcomingListingAction by collecting the actions that
 * emitUpcomingListings emits from the symbol repository, and drops every other action type.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.SymbolRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

internal class RequestUpcomingListingsTransformer(private val symbolRepository: SymbolRepository) :
    (Flow<Action>) -> Flow<Action> {
        @OptIn(ExperimentalCoroutinesApi::class)
        override fun invoke(flow: Flow<Action>): Flow<Action> {
            // A plain type check keeps the stream typed as Action, which is enough because the
            // action's value is never read after this point.
            return flow
                .filter { it is RequestTradeHomeUpcomingListingAction }
                .flatMapMerge {
                    // Repeated requests are not merged into one: each starts its own listings
                    // load, and flatMapMerge interleaves their results in the order they finish.
                    flow<Action> { emitUpcomingListings(symbolRepository) }
                        .catchAndHandleThrowable { logRequestUpcomingListingsError(it) }
                        .catch { throwable ->
                            println("[Redux] Uncaught exception: $throwable while processing $it")
                        }
                }
        }
}
