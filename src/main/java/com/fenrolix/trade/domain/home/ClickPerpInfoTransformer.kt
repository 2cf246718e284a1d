/*
 * Turns each TradeHomeClickPerpInfoAction in the action stream into its own flow that runs
 * sendUsdtDetailClick, and merges those flows into one result.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.helpers.AnalyticsHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

class ClickPerpInfoTransformer(
    private val analyticsHelper: AnalyticsHelper
) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(actions: Flow<Action>): Flow<Action> {
        // flatMapMerge collects the per-action flows concurrently, so a slow analytics call does
        // not hold up later clicks.
        return ClickPerpInfoFilterFlow(actions).flatMapMerge { value ->
            val action = value as Action
            // This cast cannot fail here, because ClickPerpInfoFilterFlow passes on only
            // TradeHomeClickPerpInfoAction.
            action as TradeHomeClickPerpInfoAction
            flow<Action> {
                sendUsdtDetailClick(analyticsHelper)
            }.catchAndHandleThrowable {
                // Failures go first to handleClickPerpInfoError; anything that still escapes is
                // printed by the last catch, which ends only this inner flow and not the merged
                // stream.
                handleClickPerpInfoError(it)
            }.catch { throwable ->
                println("[Redux] Uncaught exception: $throwable while processing $action")
            }
        }
    }
}
