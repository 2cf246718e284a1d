/*
 * Handles item clicks on the listing hub. ClickItemActionFlow wraps the upstream action stream,
 * and each action it yields gets its own inner flow that runs clickPSwapItemFlow with the
 * analytics helper and router. Errors go first to clickPSwapItemErrorHandler through
 * catchAndHandleError, and whatever still escapes is printed.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

internal class ClickPSwapItemTransform(
    private val analyticsHelper: AnalyticsHelper,
    private val tradeRouter: TradeRouter,
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(action: Flow<Action>): Flow<Action> =
        ClickItemActionFlow(action).flatMapMerge {
            // Each inner flow catches its own failures, so one failed click ends quietly instead
            // of cancelling the merged stream for later clicks.
            flow(
                clickPSwapItemFlow(
                    analyticsHelper = analyticsHelper,
                    action = it,
                    tradeRouter = tradeRouter,
                ),
            ).catchAndHandleError(
                clickPSwapItemErrorHandler(),
            ).catch { e ->
                println("[Redux] Uncaught exception: $e while processing $it")
            }
        }
}
