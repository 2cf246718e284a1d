package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

/**
 * Payload-free singleton AddressBookEditState, so every use is the same instance.
 */
data object AddressBookEditConfirmSuccessState : AddressBookEditState()
