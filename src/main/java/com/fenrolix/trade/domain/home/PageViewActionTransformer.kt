/*
 * Passes each TradeHomePageViewAction, with the analytics helper, to pageViewCollector, running
 * each one in its own merged inner flow.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * Unlike the click transformers, no error handler runs here. Any throwable is only printed, and
 * that inner flow then completes.
 */
class PageViewActionTransformer(
    private val analyticsHelper: AnalyticsHelper,
): (Flow<Action>) -> Flow<Action>  by { actions: Flow<Action> ->
    actions.filterIsInstance<TradeHomePageViewAction>()
        .flatMapMerge { action ->
            flow<Action> { pageViewCollector(analyticsHelper, action) }
                .catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
        }
}
