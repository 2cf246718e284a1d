/*
 * Holds the loaded withdrawal form data as the reducer's success state, with the same eight fields
 * as WithdrawalFormInitSuccessAction.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookListResponseVO
import com.fenrolix.android.entities.withdrawal.form.WithdrawalNetworkStatesVO
import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO

/**
 * The reducer builds it with named arguments because the positional order differs from the
 * action's, with the address book list placed before the warning sheets; as a data class, two
 * instances are equal when all eight fields are equal.
 */
data class WithdrawalFormInitSuccessState(
    val currencyVO: CurrencyVO,
    val addressBookListResponseVO: AddressBookListResponseVO,
    val currencyWarningBottomSheets: List<CurrencyWarningBottomSheetVO>,
    val deviceSpecificUserDataVO: DeviceSpecificUserDataVO,
    val addressId: Long?,
    val addressBookSettingVO: WithdrawalSettingVO,
    val networkStatesVO: WithdrawalNetworkStatesVO,
    val savedBlockchainName: String,
): WithdrawalFormState()
