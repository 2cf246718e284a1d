/*
 * Describes an address get result: an address string plus a destination tag and memo, either of
 * which may be null.
 */
package com.fenrolix.android.entities

class WalletAddress {
    class Get {

        data class OutputDto(
            val address: String,
            val addressParams: OutputAddressParamsDto
        )

        data class OutputAddressParamsDto(
            val destinationTag: String?,
            val memo: String?
        )
    }
}
