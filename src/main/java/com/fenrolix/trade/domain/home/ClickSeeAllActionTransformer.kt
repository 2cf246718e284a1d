/*
 * Turns the store's action stream into side effects for see-all clicks. Each action from
 * ClickSeeAllFlow gets its own inner flow that runs openSeeAll with the analytics helper and
 * router, and these inner flows are merged concurrently into the output.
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

class ClickSeeAllActionTransformer(
    private val analyticsHelper: AnalyticsHelper,
    private val tradeRouter: TradeRouter
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(actions: Flow<Action>): Flow<Action> {
        // Errors stay inside each action's inner flow, so one failing click cancels neither the
        // upstream collection nor other clicks still being processed.
        return ClickSeeAllFlow(actions).flatMapMerge { action->
            flow<Action> { openSeeAll(action as TradeHomeClickSeeAllAction,analyticsHelper,tradeRouter) }.catchAndHandleThrowable { handleClickSeeAllError(it) }.catch { t ->
                // uncaught exceptions are printed and dropped so the merged flow keeps running
                println("[Redux] Uncaught exception: $t while processing $action")
            }
        }
    }
}
