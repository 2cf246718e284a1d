/*
 * Builds the action flow that serves one public metadata request. Inside the processor's scope, it
 * runs requestPublicMetadata against the snapshot, symbol and challenge repositories and hands
 * errors caught by catchHttpError to emitPublicMetadataError.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.ChallengeRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ListingHubPublicMetadataHandler(
    private val processor: ListingHubActionProcessor,
    private val snapshotRepository: SnapshotRepository,
    private val symbolRepository: SymbolRepository,
    private val challengeRepository: ChallengeRepository,
) {
    operator fun invoke(
        action: Action,
    ) = with(processor) {
        // The body is cold, so the requests run only when the returned flow is collected.
        flow<Action> {
            requestPublicMetadata(
                snapshotRepository = snapshotRepository,
                symbolRepository = symbolRepository,
                challengeRepository = challengeRepository,
            )
        }.catchHttpError {
            emitPublicMetadataError(it)
        }
    }.catch {
        ListingHubPublicMetadataErrorHandler(
            action = action,
        ).invoke(this, it)
    }
}
