/*
 * Holds a wallet address with its destination tag and memo, which may each be null.
 */
package com.fenrolix.android.entities.wallet

data class WalletAddressVO(
    val address: String,
    val destinationTag: String?,
    val memo: String?
) {
    companion object {
        /**
         * A single shared instance with a blank address and no tag or memo.
         */
        val empty = WalletAddressVO(address = "", destinationTag = null, memo = null)
    }
}
