/*
 * Builds, for one TradeHomeSelectTabAction, a flow that runs selectTabFlow and sends failures
 * first to logSelectTabError, then to a catch that prints them.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.helpers.AnalyticsHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SelectTabFlowFactory(
    private val processor: TradeHomeActionProcessor,
    private val analyticsHelper: AnalyticsHelper
) : suspend (Action) -> Flow<Action> {

    override suspend fun invoke(action: Action): Flow<Action> {
        // The cast runs before the flow is built, so any other action throws ClassCastException
        // from invoke itself, outside both catch operators.
        action as TradeHomeSelectTabAction
        return flow<Action> {
            selectTabFlow(analyticsHelper, action)
        }.catchAndHandleThrowable {
            logSelectTabError(it)
        }.catch { throwable ->
            println("[Redux] Uncaught exception: $throwable while processing $action")
        }
    }
}
