/*
 * Groups request and response shapes for wallet withdrawal by call kind: Get carries fee terms and
 * limits, Post sends a withdrawal and gets back its id, and Delete holds no data.
 */
package com.fenrolix.android.entities

class WalletWithdrawal {
    class Get {
        /**
         * Unlike the fee terms and bounds, the last three fields are nullable, so readers must
         * handle their absence.
         */
        data class OutputDto(
            val flatFee: String,
            val rateFee: String,
            val minAmount: String,
            val maxAmount: String,
            val validFrom: Long,
            val withdrawableAmount: String?,
            val limitAmountOnetime: String?,
            val limitAmount24h: String?,
        )
    }
    class Post {
        data class InputDto(
            val blockchainName: String,
            val blockchainAsset: String,
            val currency: String,
            val address: String,
            val addressParams: InputAddressParamsDto?,
            val netAmount: String,
            val fee: String,
            val mfaSessionToken: String,
        )
        data class OutputDto(
            val id: String,
        )

        /**
         * Either field may be null, and the whole object is optional in InputDto.
         */
        data class InputAddressParamsDto(
            val destinationTag: String?,
            val memo: String?,
        )
    }

    class Delete
}
