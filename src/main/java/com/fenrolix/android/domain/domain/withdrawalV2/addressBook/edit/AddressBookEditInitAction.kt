/*
 * Asks to load one saved address, picked by currency name and id, for editing.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

data class AddressBookEditInitAction(val currencyName: String, val addressId: Long): AddressBookEditAction()
