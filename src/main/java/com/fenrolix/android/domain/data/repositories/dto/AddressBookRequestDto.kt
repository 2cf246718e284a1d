/*
 * Currency, blockchain name and address are required; memo, tag, origin, description and MFA
 * session token may be null.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AddressBookRequestDto(
    val currency: String,
    val blockchainName: String,
    val address: String,
    val memo: String?,
    val destinationTag: String?,
    val origin: String?,
    val description: String?,
    val mfaSessionToken: String?
)
