/*
 * Action carrying an address id; the reducer has no branch for it, so state stays unchanged.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

data class AllowDeleteAddressAction(val addressId:Long): AddressBookListAction()
