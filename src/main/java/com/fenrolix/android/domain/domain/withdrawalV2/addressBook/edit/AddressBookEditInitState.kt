/*
 * Empty starting state of the edit screen. ClearAddressBookEditAction returns the screen to it.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

data object AddressBookEditInitState: AddressBookEditState()
