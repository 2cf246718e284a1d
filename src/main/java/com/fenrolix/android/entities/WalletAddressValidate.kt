/*
 * Repeats WalletAddress's address-and-params shape as separate nested types, so values of one
 * cannot be passed where the other is expected.
 */
package com.fenrolix.android.entities

class WalletAddressValidate {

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
