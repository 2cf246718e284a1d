/*
 * Builds the action flow for one TC list request. Within the processor's scope, it calls
 * requestListingHubTcList with the challenge repository and sends errors caught by catchHttpError
 * to emitTcListError.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.ChallengeRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ListingHubTcListHandler(
    private val processor: ListingHubActionProcessor,
    private val challengeRepository: ChallengeRepository,
) {
    operator fun invoke(
        action: Action,
    ) = with(processor) {
        flow<Action> {
            requestListingHubTcList(
                challengeRepository = challengeRepository,
            )
        }.catchHttpError {
            emitTcListError(it)
        }
    }.catch {
        ListingHubTcListErrorHandler(
            action = action,
        ).invoke(this, it)
    }
}
