/*
 * Action holding a currency name and address id, compared by value.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

data class ClickEditAddressAction(val currencyName: String, val addressId: Long) :
    AddressBookListAction()
