/*
 * Singleton state held before the address book list loads.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

data object AddressBookListInitState: AddressBookListState()
