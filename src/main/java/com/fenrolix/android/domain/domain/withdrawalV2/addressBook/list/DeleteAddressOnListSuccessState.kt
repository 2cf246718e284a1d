/*
 * Address book list state holding one address id, compared by value.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

data class DeleteAddressOnListSuccessState(val addressId: Long) : AddressBookListState()
