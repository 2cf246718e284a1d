/*
 * Describes one withdrawal network option: its names, optional icon, estimated time and fee, and a
 * status.
 */
package com.fenrolix.android.entities.withdrawal.form

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class WithdrawalNetworkStateItemVO(
    val networkName: String,
    val blockchainName: String,
    val currencyName: String,
    val icon: String? = null,
    val estTimeMin: String?,
    val fee: PrexNumber?,
    val status: WithdrawalNetworkStatus
) {
    /**
     * True when any field differs from empty, whose status is Normal and whose other values are
     * blank or null.
     */
    val isNotEmpty: Boolean
        get() = this != empty

    companion object {
        val empty = WithdrawalNetworkStateItemVO(
            networkName = "",
            blockchainName = "",
            currencyName = "",
            icon = null,
            estTimeMin = null,
            fee = null,
            status = WithdrawalNetworkStatus.Normal
        )
    }
}
