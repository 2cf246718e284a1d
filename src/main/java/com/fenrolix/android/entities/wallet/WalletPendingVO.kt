/*
 * Counts a wallet's pending deposits and withdrawals, with a shared zero value and checks against
 * it.
 */
package com.fenrolix.android.entities.wallet

data class WalletPendingVO(val depositCount: Int, val withdrawalCount: Int) {
    companion object {
        val empty: WalletPendingVO = WalletPendingVO(depositCount = 0, withdrawalCount = 0)
    }

    /**
     * Uses data-class equality, so this is true only when both counts are 0; a count of -1 is not
     * empty.
     */
    val isEmpty: Boolean
        get() = this == empty

    /**
     * Ignores withdrawals, so counts of (0, 3) give false.
     */
    fun hasPendingDeposit(): Boolean = this.depositCount > 0
}
