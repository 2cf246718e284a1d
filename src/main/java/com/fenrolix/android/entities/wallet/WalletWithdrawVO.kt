/*
 * Holds a withdrawal's fee, minimum amount, withdrawable balance and one-time and 24-hour limits
 * as PrexNumber values.
 */
package com.fenrolix.android.entities.wallet

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class WalletWithdrawVO(
    val fee: PrexNumber,
    val minAmount: PrexNumber,
    val withdrawableBalance: PrexNumber,
    val limitAmountOnetime: PrexNumber,
    val limitAmount24h: PrexNumber,
) {
    companion object {
        /**
         * Builds a new all-ZERO instance on each call.
         */
        fun emptyVO() = WalletWithdrawVO(
            fee = PrexNumber.ZERO,
            minAmount = PrexNumber.ZERO,
            withdrawableBalance = PrexNumber.ZERO,
            limitAmountOnetime = PrexNumber.ZERO,
            limitAmount24h = PrexNumber.ZERO,
        )
    }
}
