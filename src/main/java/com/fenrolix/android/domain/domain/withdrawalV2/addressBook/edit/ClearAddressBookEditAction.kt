/*
 * Resets the screen to AddressBookEditInitState and drops all data held before.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

data object ClearAddressBookEditAction: AddressBookEditAction()
