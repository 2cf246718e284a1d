/*
 * Singleton action that resets the reducer to AddressBookListInitState; as a data object, it is
 * matched by equality.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

data object ClearAddressBookListAction : AddressBookListAction()
