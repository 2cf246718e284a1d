/*
 * Holds one fee answer: flat and rate fees, amount bounds and a validFrom number.
 */
package com.fenrolix.android.entities

class WalletWithdrawalFee {
    class Get {
        data class OutputDto(
            val flatFee: String,
            val rateFee: String,
            val minAmount: String,
            val maxAmount: String,
            val validFrom: Long,
        )
    }
}
