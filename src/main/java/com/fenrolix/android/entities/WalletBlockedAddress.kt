/*
 * Nested immutable data classes describe a list of address entries, and every field of each entry,
 * including its destination tag and memo, may be null.
 */
package com.fenrolix.android.entities

class WalletBlockedAddress {

    class Get {
        data class OutputDto(val addresses: List<OutputAddressDto>)

        data class OutputAddressDto(val address: String?, val addressParams: OutputAddressParamsDto?)

        data class OutputAddressParamsDto(val destinationTag: String?, val memo: String?)
    }
}
