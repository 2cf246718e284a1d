/*
 * Handles upcoming-listing banner clicks. ClickUpcomingListingFlow keeps only
 * TradeHomeClickUpcomingListingAction, and each one runs clickUpcomingListingBannerCollector in
 * its own inner flow, merged concurrently into the returned stream.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

class ClickUpcomingListingActionTransformer(
    private val analyticsHelper: AnalyticsHelper,
    private val tradeRouter: TradeRouter
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(actions: Flow<Action>): Flow<Action> {
        // The cast cannot fail because the filter passes only that type. catchAndHandleThrowable
        // sees errors first, and catch gets only what escapes it.
        return ClickUpcomingListingFlow(actions).flatMapMerge { action->
            flow<Action> { clickUpcomingListingBannerCollector(analyticsHelper,action as TradeHomeClickUpcomingListingAction,tradeRouter) }.catchAndHandleThrowable { clickUpcomingListingBannerErrorHandler(it) }.catch { t ->
                // uncaught exceptions are printed and dropped so the merged flow keeps running
                println("[Redux] Uncaught exception: $t while processing $action")
            }
        }
    }
}
