/*
 * Maps each PnL history action to the next PnLHistoryState. Clearing returns the init state, and a
 * request moves to loading with its tab. Success and failure produce the loaded and failed states,
 * while a tab click and a balance history update each produce their own state. Actions of other
 * types return the current state unchanged, and so do history actions with no case here, such as
 * the banner and chart clicks.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class PnLHistoryReducer : Reducer<PnLHistoryState> {
    override fun reduce(state: PnLHistoryState, action: Action): PnLHistoryState {
        // The outer type check passes other features' actions through untouched. The else branch
        // below catches the history actions that have no case of their own.
        return if (action !is PnLHistoryAction) state
        else when (action) {
            is PnLHistoryClearAction -> PnLHistoryInitState
            is RequestPnLHistoryAction -> PnLHistoryLoadingState(action.pnLHistoryTab)
            is RequestPnlHistorySuccessAction -> {
                val userVO = action.userVO
                val assetsBalanceHistoryVO = action.assetsBalanceHistoryVO
                val positionMapFlow = action.positionMapFlow
                val instrumentMap = action.instrumentMap
                // The action's walletMap becomes the state's walletMapFlow.
                val walletMap = action.walletMap
                val pSwapMapFlow = action.pSwapMapFlow
                val pendingOrderMapFlow = action.pendingOrderMapFlow
                val spotPendingOrderMapFlow = action.spotPendingOrderMapFlow
                val totalPnLHistoryVO = action.totalPnLHistoryVO
                val pSwapPnLHistoryVO = action.pSwapPnLHistoryVO
                val spotPnlHistoryVO = action.spotPnlHistoryVO
                val privateAccountsMapFlow = action.privateAccountMapFlow
                PnLHistoryLoadSucceedState(
                    userVO = userVO,
                    assetsBalanceHistoryVO = assetsBalanceHistoryVO,
                    positionMapFlow = positionMapFlow,
                    instrumentMap = instrumentMap,
                    walletMapFlow = walletMap,
                    pSwapMapFlow = pSwapMapFlow,
                    pendingOrderMapFlow = pendingOrderMapFlow,
                    spotPendingOrderMapFlow = spotPendingOrderMapFlow,
                    totalPnLHistoryVO = totalPnLHistoryVO,
                    pSwapPnLHistoryVO = pSwapPnLHistoryVO,
                    spotPnlHistoryVO = spotPnlHistoryVO,
                    privateAccountMapFlow = privateAccountsMapFlow
                )
            }

            is RequestPnlHistoryFailedAction -> PnLHistoryLoadFailedState(action.error)
            is ClickPnlHistoryTab -> PnlHistoryTabChangedState(pnLHistoryTab = action.pnLHistoryTab)
            is RequestPnlHistoryAssetsBalanceHistorySuccess -> {
                // Only the balance history and the total PnL history are carried into this state.
                // It replaces the previous state, so the flows and swap and spot histories held by
                // a loaded state do not survive this update.
                AssetsBalanceHistoryUpdatedState(
                    assetsBalanceHistoryVO = action.assetsBalanceHistoryVO,
                    totalPnLHistoryVO = action.totalPnLHistoryVO
                )
            }

            else -> state
        }
    }
}
