/*
 * Reacts to each ListingHubPullRefreshAction by sending pull-refresh analytics through
 * analyticsHelper. flatMapMerge runs these concurrently and merges any actions they emit into the
 * output.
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

class ListingHubPullRefreshTransform(
    private val analyticsHelper: AnalyticsHelper,
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flowOfAction: Flow<Action>): Flow<Action> {
        return flowOfAction.filterIsInstance<ListingHubPullRefreshAction>()
            .flatMapMerge { action ->
                flow<Action> { sendPullRefreshAnalytics(analyticsHelper, action) }
                    .catchAndHandleThrowable { logPullRefreshError(it) }
                    .catch { println("[Redux] Uncaught exception: $it while processing $action") }
            }
    }
}
