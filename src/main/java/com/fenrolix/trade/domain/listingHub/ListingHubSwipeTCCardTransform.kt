/*
 * Handles each ListingHubSwipeTCCardAction by building a ListingHubSwipeTCCardAnalytics and
 * invoking it with the flow collector, so it can emit actions. Per-action flows run concurrently
 * and merge into one output stream.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

class ListingHubSwipeTCCardTransform(
    private val analyticsHelper: AnalyticsHelper,
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flowOfAction: Flow<Action>): Flow<Action> {
        return flowOfAction.filterIsInstance<ListingHubSwipeTCCardAction>()
            .flatMapMerge { action ->
                flow<Action> { ListingHubSwipeTCCardAnalytics(analyticsHelper, action)(this) }
                    .catchAndHandleThrowable { ListingHubSwipeTCCardErrorHandler()(this, it) }
                    .catch { println("[Redux] Uncaught exception: $it while processing $action") }
            }
    }
}
