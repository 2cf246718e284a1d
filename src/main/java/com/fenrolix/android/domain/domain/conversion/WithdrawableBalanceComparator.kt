/*
 * Orders wallet map entries by withdrawable balance in the quote currency, largest first. Keys are
 * ignored, so entries with equal balances compare as equal.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.wallet.WalletVO

internal class WithdrawableBalanceComparator: Comparator<Map.Entry<String, WalletVO>> {
    override fun compare(o1: Map.Entry<String, WalletVO>, o2: Map.Entry<String, WalletVO>): Int {
        // Descending by withdrawable balance
        return compareValuesBy(o2, o1) {
            it.value.walletBalanceWithdrawableInQuoteCurrency
        }
    }
}
