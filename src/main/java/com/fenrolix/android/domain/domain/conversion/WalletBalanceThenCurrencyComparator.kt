/*
 * Tiebreaks a given currency comparator by withdrawable wallet balance in the quote currency,
 * largest first.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.wallet.WalletVO

internal class WalletBalanceThenCurrencyComparator(private val comparator: Comparator<CurrencyVO>, private val availableWallets: Map<String, WalletVO>): Comparator<CurrencyVO> {
    override fun compare(o1: CurrencyVO, o2: CurrencyVO): Int {
        // A currency with no entry in availableWallets yields null. The reversed comparison places
        // it after every currency that has a balance.
        val result = comparator.compare(o1, o2)
        if (result != 0) {
            return result
        }
        // Descending by withdrawable wallet balance
        return compareValuesBy(o2, o1) { availableWallets[it.currency]?.walletBalanceWithdrawableInQuoteCurrency }
    }
}
