/*
 * Holds one currency's wallet figures as PrexNumber values, with a shared empty instance and
 * helpers to test emptiness and match a currency by name.
 */
package com.fenrolix.android.entities.wallet

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class WalletVO(
    val currencyName: String,
    val walletBalanceInUsdt: PrexNumber,
    val walletBalanceExclWithdrawalPending: PrexNumber,
    val walletBalanceExclWithdrawalPendingInQuoteCurrency: PrexNumber,
    val walletBalanceWithdrawable: PrexNumber,
    val walletBalanceWithdrawableInQuoteCurrency: PrexNumber,
    val walletBalanceExclLocked: PrexNumber,
    val walletBalanceStaked: PrexNumber,
    val walletBalanceStakedInUsdt: PrexNumber,
    val pnl: PrexNumber,
    val pnlPercent: PrexNumber,
    val avgEntryPrice: PrexNumber,
) {
    /**
     * Computed once from currencyName; as a body property it is left out of the data class equals,
     * hashCode and copy parameters.
     */
    val isEmpty = currencyName.isEmpty()

    /**
     * Exact, case-sensitive name comparison.
     */
    fun isSameCurrency(currencyName: String) = this.currencyName == currencyName

    companion object {
        /**
         * One shared instance: balance fields are ZERO, but staking, pnl and entry-price fields
         * are NAN, keeping them distinct from a real zero.
         */
        val empty = WalletVO(
            currencyName = "",
            walletBalanceInUsdt = PrexNumber.ZERO,
            walletBalanceExclWithdrawalPending = PrexNumber.ZERO,
            walletBalanceExclWithdrawalPendingInQuoteCurrency = PrexNumber.ZERO,
            walletBalanceWithdrawable = PrexNumber.ZERO,
            walletBalanceWithdrawableInQuoteCurrency = PrexNumber.ZERO,
            walletBalanceExclLocked = PrexNumber.ZERO,
            walletBalanceStaked = PrexNumber.NAN,
            walletBalanceStakedInUsdt = PrexNumber.NAN,
            pnl = PrexNumber.NAN,
            pnlPercent = PrexNumber.NAN,
            avgEntryPrice = PrexNumber.NAN,
        )
    }
}
