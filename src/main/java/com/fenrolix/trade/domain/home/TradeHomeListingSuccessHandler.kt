/*
 * Builds the flow for one listing success action. It casts the action, then runs
 * handleSuccessListing with the snapshot repository and message handler inside a cold flow.
 * Failures go to logSuccessListingError, and anything still escaping goes to
 * ListingSuccessErrorLogger along with the action.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.repository.SnapshotRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class TradeHomeListingSuccessHandler(
    private val snapshotRepository: SnapshotRepository,
    private val messageHandler: MessageHandler
) {

    /**
     * The cast happens eagerly at invoke time, so a different action type throws here rather than
     * through the catch stages.
     */
    operator fun invoke(action: Action): Flow<Action> = action
        .let { it as TradeHomeListingSuccessAction }
        .let { successAction -> flow<Action> { handleSuccessListing(
            snapshotRepository = snapshotRepository,
            successAction = successAction,
            messageHandler = messageHandler
        ) } }
        .catchAndHandleThrowable {
            logSuccessListingError(it)
        }
        .catch {
            ListingSuccessErrorLogger(action)(this, it)
        }
}
