/*
 * Holds the immutable state of a withdrawal form (currency, address inputs, address book and
 * network states) and derives, on first access, the address parameter, network name and optional
 * warning sheet for the selected blockchain. Each derived value looks up currencyVO.blockchainInfo
 * or the warning list by selectedBlockchainName. A name with no match yields a fallback value, not
 * an error. The shared empty instance is the blank value that isEmpty compares against.
 */
package com.fenrolix.android.entities.withdrawal.form

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.currency.AddressParam
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.currency.getAddressParam
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookItemVO
import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO

data class WithdrawalFormVO(
    val currencyVO: CurrencyVO,
    val isBookFull: Boolean,
    val addressBookList: List<AddressBookItemVO>,
    val deviceSpecificUserDataVO: DeviceSpecificUserDataVO,
    val address: String,
    val destinationTag: String?,
    val memo: String?,
    val selectedBlockchainName: String,
    val selectedBlockchainAsset: String,
    val addressErrorText: String?,
    val addressBookSettingVO: WithdrawalSettingVO,
    val networkStatesVO: WithdrawalNetworkStatesVO,
    private val currencyWarningBottomSheets: List<CurrencyWarningBottomSheetVO>,
) {

    /**
     * Computed once per instance. copy() builds a new instance, so a changed
     * selectedBlockchainName gets a fresh lookup. Falls back to NONE when no blockchain entry
     * matches, as with the empty name "".
     */
    val addressParam: AddressParam by kotlin.lazy {
        currencyVO.blockchainInfo
            .find { it.blockchainName == selectedBlockchainName }
            ?.getAddressParam()
            ?: AddressParam.NONE
    }

    val selectedNetworkName: String by kotlin.lazy {
        currencyVO.blockchainInfo
            .find { it.blockchainName == selectedBlockchainName }
            ?.networkName
            ?: ""
    }

    /**
     * Yields a sheet only when the device data call returns true and a withdrawal-type sheet
     * exists for this exact currency and blockchain; otherwise null.
     */
    val currencyWarningBottomSheetVO: CurrencyWarningBottomSheetVO? by kotlin.lazy {
        val withdrawalWarningWasShown =
            deviceSpecificUserDataVO.enableCurrencyWarningBottomSheet(
                CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_WITHDRAWAL,
                currencyVO.currency,
                selectedBlockchainName
            )
        if (withdrawalWarningWasShown) {
            currencyWarningBottomSheets.find {
                it.type == CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_WITHDRAWAL
                        && it.currency == currencyVO.currency
                        && it.blockchainName == selectedBlockchainName
            }
        } else null
    }

    /**
     * Data-class equality covers only constructor fields, including the private warning list, so
     * the lazy values never affect this check.
     */
    val isEmpty: Boolean
        get() = this == empty


    companion object {
        val empty = WithdrawalFormVO(
            currencyVO = CurrencyVO.empty(),
            isBookFull = false,
            addressBookList = emptyList(),
            deviceSpecificUserDataVO = DeviceSpecificUserDataVO.empty,
            address = "",
            destinationTag = null,
            memo = null,
            selectedBlockchainName = "",
            selectedBlockchainAsset = "",
            addressErrorText = null,
            addressBookSettingVO = WithdrawalSettingVO.empty,
            networkStatesVO = WithdrawalNetworkStatesVO.empty,
            currencyWarningBottomSheets = emptyList()
        )
    }
}
