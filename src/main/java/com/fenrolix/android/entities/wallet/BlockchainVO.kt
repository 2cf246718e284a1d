/*
 * Describes one blockchain network: its asset, withdrawal precision, icon, network name, address
 * parameter names and minimum confirmations.
 */
package com.fenrolix.android.entities.wallet

data class BlockchainVO(
    val blockchainName: String,
    val blockchainAsset: String,
    val withdrawalPrecision: Int,
    val icon: String,
    val networkName: String,
    val addressParams: List<String>,
    val minConfirmations: Int,
) {
    companion object {
        /**
         * Builds a new instance on each call, with blank strings, an empty parameter list and zero
         * precision and confirmations.
         */
        fun empty() = BlockchainVO("", "", 0, "", "", listOf(), 0)
    }
}
