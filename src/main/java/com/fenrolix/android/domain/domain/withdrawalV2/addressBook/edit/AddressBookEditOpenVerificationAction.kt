/*
 * Carries an address, blockchain name and optional tag and memo. The reducer has no branch for it,
 * so state stays unchanged.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

data class AddressBookEditOpenVerificationAction(
    val address: String,
    val blockchainName: String,
    val tag: String?,
    val memo: String?
): AddressBookEditAction()
