/*
 * Holds the details of one withdrawal as immutable data: currency and network labels, amounts, the
 * destination address with optional tag and memo, and a few flags and identifiers.
 */
package com.fenrolix.android.domain.domain.withdrawal

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class WithdrawalVO(
    val mfaSessionToken: String = "",
    val currencyName: String = "",
    val currencyIconUrl: String = "",
    val blockchainName: String = "",
    val networkName: String = "",
    val blockchainAsset: String = "",
    val amount: PrexNumber = PrexNumber.NAN,
    val fee: PrexNumber = PrexNumber.NAN,
    val total: PrexNumber = PrexNumber.NAN,
    val address: String = "",
    val tag: String = "",
    val memo: String = "",
    val isVIPGracePeriodDueToWithdrawal: Boolean = false,
    val fromOrder: Boolean = false,
    val requestId: String = ""
) {
    companion object {
        /**
         * Shared instance built from every default: empty strings, false flags and PrexNumber.NAN
         * amounts.
         */
        val empty = WithdrawalVO()
    }
}
