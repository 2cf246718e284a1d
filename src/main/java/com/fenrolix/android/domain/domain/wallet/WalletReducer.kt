/*
 * Reduces wallet actions to a new WalletState without side effects: non-wallet and unhandled
 * wallet actions return the incoming state, a list success builds a fresh loaded state, and a
 * hide-balance success updates only an already loaded state.
 */
package com.fenrolix.android.domain.domain.wallet

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class WalletReducer : Reducer<WalletState> {
    override fun reduce(state: WalletState, action: Action): WalletState {
        when(action) {
            is WalletAction -> {
                return when(action) {
                    is RequestCurrencyListSuccessAction -> {
                        WalletLoadedState(
                            currencyMap = action.currencyMap,
                            walletMap = action.walletMap,
                            margin = action.margin,
                            hideSmallBalance = action.hideSmallBalance
                        )
                    }
                    is SetHideSmallBalanceSuccessAction -> {
                        // Before any list success the state is WalletInitState, so the flag is
                        // dropped; for example, SetHideSmallBalanceSuccessAction(true) on
                        // WalletInitState returns WalletInitState.
                        if (state is WalletLoadedState) {
                            state.copy(hideSmallBalance = action.hideSmallBalance)
                        } else {
                            state
                        }
                    }
                    else -> state
                }
            }
        }
        return state
    }
}
