/*
 * Holds a withdrawal setting and an address book list response as one withdrawal form state,
 * compared by value.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookListResponseVO
import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO

data class UpdateAddressBookSettingState(
    val addressBookSettingVO: WithdrawalSettingVO,
    val addressBookListResponseVO: AddressBookListResponseVO
): WithdrawalFormState()
