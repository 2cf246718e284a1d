/*
 * State holding only the switch value, so any loaded list data is dropped.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

data class ChangeWhiteListSwitchSuccessState(
    val changedWhiteListSwitch: Boolean
): AddressBookListState()
