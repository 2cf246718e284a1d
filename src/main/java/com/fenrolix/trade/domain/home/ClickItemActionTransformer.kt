/*
 * Turns each TradeHomeClickItemAction in a Redux action stream into a call to openPSwapItem with
 * the router. The resulting inner flows are merged, so clicks are handled concurrently.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * A failure is first passed to handleClickPSwapItemError. Anything still thrown is printed and
 * swallowed, so one bad click ends only its own inner flow.
 */
class ClickItemActionTransformer(
    private val tradeRouter: TradeRouter,
) : (Flow<Action>) -> Flow<Action> by { actions: Flow<Action> ->
        actions.filterIsInstance<TradeHomeClickItemAction>()
            .flatMapMerge { action ->
                flow<Action> { openPSwapItem(tradeRouter, action) }
                    .catchAndHandleThrowable { handleClickPSwapItemError(it) }
                    .catch { e ->
                        println("[Redux] Uncaught exception: $e while processing $action")
                    }
            }
    }
