/*
 * State after the address list loads, bundling the list response, withdrawal settings and currency
 * names with a refresh counter.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookListResponseVO
import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO

/**
 * forceUpdateCount starts at 0, and the reducer adds 1 each time init succeeds again.
 */
internal data class AddressBookListInitSuccessState(
    val addressBookListResponseVO: AddressBookListResponseVO,
    val withdrawalSettingVO: WithdrawalSettingVO,
    val firstSelectableCurrencyName: String,
    val initCurrencyName: String?,
    val forceUpdateCount: Long = 0
) : AddressBookListState()
