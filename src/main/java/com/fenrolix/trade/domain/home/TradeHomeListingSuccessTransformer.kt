/*
 * Wraps the action stream in ListingSuccessFlow and merges one handler flow per emitted action, so
 * several listing successes can be handled at once and their results interleave.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.repository.SnapshotRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

/** Passes each listing success action on to its own handler flow, merged concurrently. */
public class TradeHomeListingSuccessTransformer(
    private val snapshotRepository: SnapshotRepository,
    private val messageHandler: MessageHandler
) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(actions: Flow<Action>): Flow<Action> =
        ListingSuccessFlow(actions)
            .flatMapMerge {
                // Each action gets its own handler built with the shared repository and message
                // handler. The handler's cast throws if the action is not a
                // TradeHomeListingSuccessAction.
                TradeHomeListingSuccessHandler(snapshotRepository, messageHandler)(it)
            }
}
