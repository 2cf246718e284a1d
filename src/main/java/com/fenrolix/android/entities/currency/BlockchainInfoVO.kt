/*
 * Holds one blockchain network's explorer links, deposit and withdrawal settings as a serializable
 * value. A companion factory builds a default instance with every text field blank, both
 * availability flags false, all numbers zero and no address parameters.
 */
package com.fenrolix.android.entities.currency

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer for this class, so each property type, PrexNumber
 * included, needs a serializer available.
 */
@Serializable
data class BlockchainInfoVO(
    val blockchainName: String,
    val blockchainAsset: String,
    val networkName: String,
    val icon: String,
    val txidExplorerLink: String,
    val addressExplorerLink: String,
    val contractExplorerLink: String,
    val depositAvailable: Boolean,
    val withdrawalAvailable: Boolean,
    val withdrawalFee: PrexNumber,
    val minWithdrawalAmount: PrexNumber,
    val withdrawalPrecision: Int,
    val minConfirmations: Int,
    val addressParams: List<String>,
) {
    companion object {
        /**
         * Each call constructs a new instance. With both availability flags false, the result
         * reports neither deposits nor withdrawals as available.
         */
        fun empty(): BlockchainInfoVO {
            return BlockchainInfoVO(
                blockchainName = "",
                blockchainAsset = "",
                networkName = "",
                icon = "",
                txidExplorerLink = "",
                addressExplorerLink = "",
                contractExplorerLink = "",
                depositAvailable = false,
                withdrawalAvailable = false,
                withdrawalFee = PrexNumber.ZERO,
                minWithdrawalAmount = PrexNumber.ZERO,
                withdrawalPrecision = 0,
                minConfirmations = 0,
                addressParams = emptyList()
            )
        }
    }
}
