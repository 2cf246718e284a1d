/*
 * Action with the new whitelist switch value, which the reducer copies into
 * ChangeWhiteListSwitchSuccessState.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

data class ChangeWhiteListSwitchSuccessAction(
    val changedWhiteListSwitch: Boolean
): AddressBookListAction()
