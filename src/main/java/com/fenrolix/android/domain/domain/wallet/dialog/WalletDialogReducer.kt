/*
 * Reducer that maps wallet dialog actions to a whole new dialog state, built only from the
 * action's payload and never merged with the old state. Deposit, withdraw and conversion success
 * actions each produce their matching state, a conversion init request yields the waiting state,
 * and closing yields the empty state.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer
import com.fenrolix.core.Logger

class WalletDialogReducer: Reducer<WalletDialogState> {
    
    override fun reduce(oldState: WalletDialogState, action: Action): WalletDialogState {
        var newState = oldState
        // Actions from other features are returned unchanged before the log call, so only wallet
        // dialog actions are logged.
        if(action !is WalletDialogAction) return newState
        
        Logger.d("WalletDialogReducer.reduce $action")
        when(action) {
            is InitWalletCurrencySuccessAction -> {
                newState = WalletDialogDepositInitState(
                    currency = action.currency,
                )
            }
            is RequestWalletDepositSuccessAction -> {
                newState = WalletDialogDepositState(
                    currency = action.currency,
                    address = action.address,
                    tag = action.tag,
                    networkName = action.networkName,
                    blockchainIcon = action.blockchainIcon,
                    networks = action.networks,
                    forInitDepositDialog = action.forInitDepositDialog
                )
            }
            is RequestWalletWithdrawSuccessAction -> {
                newState = WalletDialogWithdrawalState(currency = action.currency, walletWithdrawVO = action.withdraw)
            }
            is RequestWalletConversionInitAction -> {
                // For example, RequestWalletConversionInitAction sets this waiting state, and its
                // success action then replaces it with the conversion data.
                newState = WalletDialogWaitingState
            }
            is RequestWalletConversionInitSuccessAction -> {
                newState = WalletDialogConversionInitState(conversion = action.conversion)
            }
            is CloseWalletDialogAction -> {
                newState = WalletEmptyDialogState
            }
            else -> {}
        }
        return newState
    }
}
