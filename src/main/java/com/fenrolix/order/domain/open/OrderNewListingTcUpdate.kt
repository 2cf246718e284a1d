/*
 * Looks up the new-listing trading competition for a symbol and emits a success action only when
 * one is found.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.ChallengeRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.orderNewListingTcUpdate(
    challengeRepository: ChallengeRepository,
    action: OrderNewListingTcUpdateAction
) {
    // The symbol is passed as the competition id, and only the first result is used.
    val result = challengeRepository.getNewListingTradingCompetition(
        competitionId = action.symbol
    ).firstOrNull()
    // An empty result emits nothing, so the state keeps its previous value.
    if (result != null) {
        emit(
            OrderNewListingTcUpdateSuccessAction(
                result.copy(symbol = action.symbol)
            )
        )
    }
}
