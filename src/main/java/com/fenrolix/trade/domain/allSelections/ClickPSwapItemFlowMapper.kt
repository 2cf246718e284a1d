/*
 * Turns a click action into a flow that asks TradeRouter to open the order page for its symbol,
 * passing a fixed page label and the action's attribution type; the flow emits no actions.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.core.Logger
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ClickPSwapItemFlowMapper(
    private val tradeRouter: TradeRouter
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // The cast throws if action is not an AllSelectionClickItemAction, so callers must pass
        // only those.
        return (action as AllSelectionClickItemAction).let { clickPSwapItemAction ->
            flow<Action> {
                tradeRouter.navigateToOrderPage(
                    clickPSwapItemAction.symbol,
                    "all_selections_page",
                    clickPSwapItemAction.orderAttributionType,
                )
            }.catchAndHandleThrowable {
                Logger.w("AllSelections", "Error in clickPSwapItem: ${it.message}")
            }.catch {
                UncaughtActionLogger(action)(this, it)
            }
        }
    }
}
