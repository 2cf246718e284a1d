/*
 * Confirm action of the address-book edit flow, carrying the entry's currency, blockchain and
 * address plus optional extras and the page type.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.entities.withdrawal.addressBook.edit.AddressBookEditPageType

/**
 * As a data class, two confirms with equal fields compare equal; every field except currency,
 * blockchainName, address and pageType may be null.
 */
data class AddressBookEditConfirmAction(
    val currency: String,
    val blockchainName: String,
    val address: String,
    val memo: String?,
    val destinationTag: String?,
    val origin: String?,
    val description: String?,
    val mfaSessionToken: String?,
    val pageType: AddressBookEditPageType,
    val addressId: Long?,
) : AddressBookEditAction()
