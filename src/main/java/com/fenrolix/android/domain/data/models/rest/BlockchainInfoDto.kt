/*
 * Holds one blockchain network's deposit and withdrawal settings with every field nullable, and
 * turns them into a BlockchainInfoVO where each field has a value.
 */
package com.fenrolix.android.domain.data.models.rest

import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class BlockchainInfoDto(
    val blockchainName: String?,
    val blockchainAsset: String?,
    val networkName: String?,
    val icon: String?,
    val txidExplorerLink: String?,
    val addressExplorerLink: String?,
    val contractExplorerLink: String?,
    val depositAvailable: Boolean?,
    val withdrawalAvailable: Boolean?,
    val withdrawalFee: String?,
    val minWithdrawalAmount: String?,
    val withdrawalPrecision: Int?,
    val minConfirmations: Int?,
    val addressParams: List<String>?
) {
    /**
     * Fills each missing field with a default: text becomes "Unknown", flags false, integers 0 and
     * the list empty, while the fee and minimum amount go through toPrexNumber with
     * PrexNumber.ZERO passed in.
     */
    fun toVO(): BlockchainInfoVO {
        // For example, a null withdrawalAvailable yields false, so withdrawals read as
        // unavailable, and a null networkName becomes the literal "Unknown".
        return BlockchainInfoVO(
            blockchainName = blockchainName ?: "Unknown",
            blockchainAsset = blockchainAsset ?: "Unknown",
            networkName = networkName ?: "Unknown",
            icon = icon ?: "Unknown",
            txidExplorerLink = txidExplorerLink ?: "Unknown",
            addressExplorerLink = addressExplorerLink ?: "Unknown",
            contractExplorerLink = contractExplorerLink ?: "Unknown",
            depositAvailable = depositAvailable ?: false,
            withdrawalAvailable = withdrawalAvailable ?: false,
            withdrawalFee = withdrawalFee.toPrexNumber(PrexNumber.ZERO),
            minWithdrawalAmount = minWithdrawalAmount.toPrexNumber(PrexNumber.ZERO),
            withdrawalPrecision = withdrawalPrecision ?: 0,
            minConfirmations = minConfirmations ?: 0,
            addressParams = addressParams ?: emptyList()
        )
    }
}
