/*
 * List action holding one address id; instances with equal ids are equal.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

data class DeleteAddressSuccessOnListAction(val addressId: Long) : AddressBookListAction()
