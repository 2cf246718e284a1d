/*
 * Holds one address book entry as received, with every field nullable; toVO supplies the defaults.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AddressBookItemDTO(
    val id: Long?,
    val currency: String?,
    val blockchainName: String?,
    val address: String?,
    val memo: String?,
    val destinationTag: String?,
    val origin: String?,
    val description: String?,
    val lastUpdatedAt: String?
)
