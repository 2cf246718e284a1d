/*
 * Add-address click action with defaulted fields; the reducer passes it through without changing
 * state.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

data class ClickAddAddressAction(
    val currencyName: String = "",
    val isBookFull: Boolean = false,
): AddressBookListAction()
