/*
 * Carries a withdrawal setting together with an address book list response as one withdrawal form
 * action.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookListResponseVO
import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO

data class UpdateAddressBookSettingAction(
    val addressBookSettingVO: WithdrawalSettingVO,
    val addressBookListResponseVO: AddressBookListResponseVO
): WithdrawalFormAction()
