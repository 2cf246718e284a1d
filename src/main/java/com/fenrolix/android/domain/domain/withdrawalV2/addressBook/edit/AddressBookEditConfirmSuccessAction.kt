/*
 * Payload-free singleton AddressBookEditAction, so every use is the same instance.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

data object AddressBookEditConfirmSuccessAction : AddressBookEditAction()
