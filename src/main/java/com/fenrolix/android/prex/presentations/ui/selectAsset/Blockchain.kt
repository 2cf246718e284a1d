/*
 * Describes one blockchain network for an asset and whether deposit and withdrawal are available
 * on it.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

data class Blockchain(
    val blockchainName: String,
    val blockchainAsset: String,
    val networkName: String,
    val depositAvailable: Boolean,
    val withdrawalAvailable: Boolean,
)
