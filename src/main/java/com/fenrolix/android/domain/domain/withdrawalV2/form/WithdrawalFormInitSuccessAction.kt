/*
 * Bundles everything loaded to open the withdrawal form into one immutable value: the currency and
 * its warning sheets, the address book list and setting, device-specific user data, network
 * states, an optional address id and a saved blockchain name.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookListResponseVO
import com.fenrolix.android.entities.withdrawal.form.WithdrawalNetworkStatesVO
import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO

/**
 * WithdrawalFormReducer copies each field one-to-one into WithdrawalFormInitSuccessState, so a
 * null addressId passes through unchanged.
 */
data class WithdrawalFormInitSuccessAction(
    val currencyVO: CurrencyVO,
    val currencyWarningBottomSheets: List<CurrencyWarningBottomSheetVO>,
    val addressBookListResponseVO: AddressBookListResponseVO,
    val deviceSpecificUserDataVO: DeviceSpecificUserDataVO,
    val addressId: Long?,
    val addressBookSettingVO: WithdrawalSettingVO,
    val networkStatesVO: WithdrawalNetworkStatesVO,
    val savedBlockchainName: String,
): WithdrawalFormAction()
