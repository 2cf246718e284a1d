/*
 * Turns an upcoming-listing click action into a flow that runs clickUpcomingListingBanner with the
 * analytics helper and router, and emits no actions itself.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ClickUpcomingListingBannerMapper(
    private val analyticsHelper: AnalyticsHelper,
    private val tradeRouter: TradeRouter,
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // The cast throws for any other action type; the transformer's UpcomingListingFilterFlow
        // ensures only AllSelectionClickUpcomingListing reaches here.
        return (action as AllSelectionClickUpcomingListing).let { allSelectionsClickUpcomingListing ->
            flow<Action> {
                clickUpcomingListingBanner(
                    analyticsHelper = analyticsHelper,
                    action = allSelectionsClickUpcomingListing,
                    tradeRouter = tradeRouter,
                )
            }.catchAndHandleThrowable {
                logClickUpcomingListingBannerError(it)
            }.catch {
                UncaughtActionLogger(action)(this, it)
            }
        }
    }
}
