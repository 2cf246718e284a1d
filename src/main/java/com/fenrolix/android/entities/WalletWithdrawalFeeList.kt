/*
 * Wraps a fee reply as a list of WithdrawalFeeDto entries.
 */
package com.fenrolix.android.entities

class WalletWithdrawalFeeList {
    class Get {
        data class OutputDto(
            val withdrawalFees: List<WithdrawalFeeDto>
        )
    }
}
