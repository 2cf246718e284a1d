/*
 * Holds the data the withdrawal result UI renders: the currency, network and destination address,
 * the fee, amount and total figures, an optional tag and memo, whether the withdrawal succeeded,
 * and the error and notice texts.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.result

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class WithdrawalResultRO(
    val currencyName: String,
    val icon: String,
    val network: String,
    val address: String,
    val fee: PrexNumber,
    val amount: PrexNumber,
    val total: PrexNumber,
    val tag: String?,
    val memo: String?,
    val success: Boolean,
    val errorMessage: String? = null,
    val errorDebugMessage: String? = null,
    val noticeMessage: String,
) {
    companion object {
        /**
         * A blank placeholder with zero figures and success set to false, used as the starting
         * state until real content has been parsed.
         */
        fun empty(): WithdrawalResultRO = WithdrawalResultRO(
            currencyName = "",
            icon = "",
            network = "",
            address = "",
            fee = PrexNumber.ZERO,
            amount = PrexNumber.ZERO,
            total = PrexNumber.ZERO,
            tag = null,
            memo = null,
            success = false,
            errorMessage = null,
            errorDebugMessage = null,
            noticeMessage = "",
        )
    }
}
