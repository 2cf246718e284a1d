/*
 * Turns one upcoming-listing request into a flow of actions by running upcomingListingsFlow with
 * the symbol repository. Errors go first to logUpcomingListingsError and then to
 * UpcomingListingErrorHandler.
 */
package com.fenrolix.trade.domain.allSelections

import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.SymbolRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class UpcomingListingHandler(private val symbolRepository: SymbolRepository) {
    operator fun invoke(action: Action): Flow<Action> {
        // The request carries nothing the fetch reads; the cast fails for other action types, and
        // the action is used again only in the error log.
        action as RequestAllSelectionsUpcomingListingAction
        return flow<Action> {
            upcomingListingsFlow(
                symbolRepository,
            ) }.catchAndHandleThrowable { logUpcomingListingsError(it)
        }.catch {
            UpcomingListingErrorHandler(action).handle(it)
        }
    }
}
