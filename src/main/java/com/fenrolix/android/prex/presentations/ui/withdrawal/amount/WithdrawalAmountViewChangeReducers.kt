/*
 * Turns each supported change, whether a view change or a domain state, into a new
 * WithdrawalAmountVO by copying the current snapshot with some fields replaced. Callers use the
 * change's class to find its reducer in changeReducers, then pass the change and the current VO to
 * it. The wallet and currency-detail reducers look up entries by input.currencyVO.currency, so
 * they depend on the currency the loaded-info state last set. The init state resets the whole
 * snapshot.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.withdrawalV2.amount.WithdrawalAmountInfoLoadedState
import com.fenrolix.android.domain.domain.withdrawalV2.amount.WithdrawalAmountInitState
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.entities.withdrawal.amount.WithdrawalAmountVO
import com.fenrolix.android.prex.presentations.ui.withdrawal.amount.WithdrawalAmountViewChange.ChangeCurrencyDetail
import com.fenrolix.android.prex.presentations.ui.withdrawal.amount.WithdrawalAmountViewChange.ChangeWallet
import com.fenrolix.android.prex.presentations.ui.withdrawal.amount.WithdrawalAmountViewChange.SetAddress
import com.fenrolix.android.prex.presentations.ui.withdrawal.amount.WithdrawalAmountViewChange.SetAddressParam
import com.fenrolix.android.prex.presentations.ui.withdrawal.amount.WithdrawalAmountViewChange.SetMemo
import com.fenrolix.android.prex.presentations.ui.withdrawal.amount.WithdrawalAmountViewChange.SetTag
import kotlin.reflect.KClass

data object WithdrawalAmountViewChangeReducers {

    /**
     * Keys are matched by exact class. Each function casts its Any argument back to the class it
     * is registered under, so a change stored under the wrong key throws ClassCastException.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, WithdrawalAmountVO) -> WithdrawalAmountVO> = mapOf(
        ChangeWallet::class to ::reduceChangeWallet,
        ChangeCurrencyDetail::class to ::reduceChangeCurrencyDetail,
        SetAddress::class to ::reduceSetAddress,
        SetAddressParam::class to ::reduceSetAddressParam,
        SetTag::class to ::reduceSetTag,
        SetMemo::class to ::reduceSetMemo,
        WithdrawalAmountInfoLoadedState::class to ::reduceAmountInfoLoadedState,
        WithdrawalAmountInitState::class to ::reduceAmountInitState,
        LoggedInState::class to ::reduceLoggedInState,
    )

    private suspend fun reduceChangeWallet(change: Any, input: WithdrawalAmountVO): WithdrawalAmountVO {
        val change = change as ChangeWallet
        // Only the map entry for the current currency is used. If that currency has no entry, the
        // wallet becomes WalletVO.empty rather than keeping the previous wallet.
        return input.copy(
            walletVO = change.walletMap[input.currencyVO.currency] ?: WalletVO.empty,
        )
    }

    private suspend fun reduceChangeCurrencyDetail(change: Any, input: WithdrawalAmountVO): WithdrawalAmountVO {
        val change = change as ChangeCurrencyDetail
        // Like the wallet lookup, a missing entry gives a fresh CurrencyDetailVO.empty() instead
        // of keeping the old detail.
        return input.copy(
            currencyDetailVO = change.currencyDetailMap[input.currencyVO.currency] ?: CurrencyDetailVO.empty()
        )
    }

    private suspend fun reduceSetAddress(change: Any, input: WithdrawalAmountVO): WithdrawalAmountVO {
        val change = change as SetAddress
        // The value is stored as given. Nothing here checks or trims it, and the same holds for
        // addressParam, tag and memo below.
        return input.copy(
            address = change.address
        )
    }

    private suspend fun reduceSetAddressParam(change: Any, input: WithdrawalAmountVO): WithdrawalAmountVO {
        val change = change as SetAddressParam
        return input.copy(
            addressParam = change.addressParam
        )
    }

    private suspend fun reduceSetTag(change: Any, input: WithdrawalAmountVO): WithdrawalAmountVO {
        val change = change as SetTag
        return input.copy(
            tag = change.tag
        )
    }

    private suspend fun reduceSetMemo(change: Any, input: WithdrawalAmountVO): WithdrawalAmountVO {
        val change = change as SetMemo
        return input.copy(
            memo = change.memo
        )
    }

    private suspend fun reduceLoggedInState(change: Any, input: WithdrawalAmountVO): WithdrawalAmountVO {
        val change = change as LoggedInState
        // Only the tier is copied from the login state; every other field keeps its current value.
        return input.copy(
            userTierVO = change.userTier,
        )
    }

    private suspend fun reduceAmountInfoLoadedState(change: Any, input: WithdrawalAmountVO): WithdrawalAmountVO {
        val change = change as WithdrawalAmountInfoLoadedState
        // Replaces the currency, limits, fee, balance, wallet, currency detail and amount fields
        // all at once. Address, addressParam, tag, memo and userTierVO are not named here, so they
        // survive a reload.
        return input.copy(
            currencyVO = change.currency,
            limitAmountOneTimeInQuoteCurrency = change.limitAmountOnetime,
            limitAmount24hInQuoteCurrency = change.limitAmount24h,
            requiredMinAmount = change.minAmount,
            feeAmount = change.fee,
            withdrawableBalanceFromBackend = change.validWithdrawableBalance,
            blockChainInfo = change.blockchainInfo,
            walletVO = change.initialWalletVO,
            currencyDetailVO = change.initialCurrencyDetailVO,
            inputAmount = change.inputAmount,
            inputAmountErrorType = change.errorType,
            selectedPercent = change.selectedPercent
        )
    }

    private suspend fun reduceAmountInitState(change: Any, input: WithdrawalAmountVO): WithdrawalAmountVO {
        // Ignores both arguments, so every field is cleared, including the address, memo and user
        // tier.
        return WithdrawalAmountVO.empty
    }
}
