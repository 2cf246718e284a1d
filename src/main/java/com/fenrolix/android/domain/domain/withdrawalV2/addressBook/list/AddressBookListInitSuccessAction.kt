/*
 * Action carrying the loaded address book and withdrawal settings, along with the currency names
 * it was created with.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookListResponseVO
import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO

data class AddressBookListInitSuccessAction(
    val addressBookListResponseVO: AddressBookListResponseVO,
    val withdrawalSettingVO: WithdrawalSettingVO,
    val firstSelectableCurrencyName: String,
    val initCurrencyName: String?,
): AddressBookListAction()
