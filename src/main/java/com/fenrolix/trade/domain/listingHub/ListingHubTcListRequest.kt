/*
 * Fetches the new-listing trading competitions list from the challenge repository and emits it
 * wrapped in a ResponseListingHubTcListAction.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.core.repository.ChallengeRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseListingHubTcListAction>.requestListingHubTcList(
    challengeRepository: ChallengeRepository
) {
    // If this call throws, nothing is emitted.
    val vo = challengeRepository.getNewListingTradingCompetitionsList()
    emit(ResponseListingHubTcListAction(vo))
}
