package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.SymbolRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class UpcomingListingHandler(private val symbolRepository: SymbolRepository) {
    operator fun invoke(action: Action): Flow<Action> {
        // Throws ClassCastException for any other action, so upstream must be filtered first, as
        // UpcomingListingFlow does.
        action as RequestAllSelectionsUpcomingListingAction
        return catchAndHandleThrowable(
            requestUpcomingListingsFlow(
                symbolRepository,
            ), requestUpcomingListingsErrorHandler()
        ).catch {
            UpcomingListingErrorHandler(action).handle(it)
        }
    }
}
