/*
 * Turns withdrawal-amount actions into the next WithdrawalAmountState. An init-success action
 * builds a loaded state from its wallet, currency, fee, minimum and limit data, starting from a
 * zero amount, no selected percent and no error. Typed-amount and percent updates copy that loaded
 * state with the new amount and error type. A close action resets to the init state.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.entities.withdrawal.amount.WithdrawalInputAmountErrorType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.Flow

class WithdrawalAmountReducer : Reducer<WithdrawalAmountState> {
    override fun reduce(state: WithdrawalAmountState, action: Action): WithdrawalAmountState {
        var newState = state as WithdrawalAmountState
        if (action is WithdrawalAmountAction) {
            if (action is AmountViewInitSuccessAction) {
                // This replaces whatever state was current, so a repeated init success also wipes
                // any amount entered before it.
                newState = WithdrawalAmountInfoLoadedState(
                    walletMap = action.walletMap,
                    currencyDetailMap = action.currencyDetailMap,

                    initialWalletVO = action.initialWalletVO,
                    initialCurrencyDetailVO = action.initialCurrencyDetailVO,
                    currency = action.currency,
                    blockchainInfo = action.blockchainInfo,

                    fee = action.fee,
                    minAmount = action.minAmount,
                    inputAmount = PrexNumber.ZERO,

                    selectedPercent = null,
                    validWithdrawableBalance = action.validWithdrawableBalance,
                    limitAmountOnetime = action.limitAmountOnetime,
                    limitAmount24h = action.limitAmount24h,
                    errorType = WithdrawalInputAmountErrorType.None
                )
            } else if (action is WithdrawalInputAmountUpdatedAction) {
                // Updates that arrive before init success are ignored, because only a loaded state
                // has fields to copy.
                if (state is WithdrawalAmountInfoLoadedState) {
                    // Typing an amount clears any previously selected percent
                    newState = state.copy(
                        inputAmount = action.amount,
                        selectedPercent = null,
                        errorType = action.errorType
                    )
                }
            } else if (action is WithdrawalAmountPercentUpdatedAction) {
                if (state is WithdrawalAmountInfoLoadedState) {
                    // The percent is kept alongside the amount it produced, until a typed amount
                    // clears it.
                    newState = state.copy(
                        inputAmount = action.amount,
                        selectedPercent = action.percent,
                        errorType = action.errorType
                    )
                }
            } else if (action is WithdrawalAmountCloseAction) {
                // Close works from any state and drops all loaded data.
                newState = WithdrawalAmountInitState
            }
        }
        // Other actions, including WithdrawalInputAmountChangeAction, have no branch here and
        // return the state unchanged.
        return newState
    }
}
