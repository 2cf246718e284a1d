/*
 * Holds the state of a deposit screen for one currency: the address, tag and memo, the chosen
 * network and the inputs for warning flags. When an instance is built, it filters the currency's
 * blockchain entries into a list and picks one as the selected network. The warning flags are
 * getters, so they are worked out again on each read. empty() gives a placeholder instance.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.deposit.CurrencyNetworkStatesVO
import com.fenrolix.android.entities.i18n.RegulationType

data class DepositVO(
    val showPlaceHolder: Boolean,
    val currencyVO: CurrencyVO,
    val blockchainName: String,
    val blockchainAsset: String,
    val address: String,
    val tag: String,
    val memo: String,
    val isFailedToLoadAddress: Boolean,
    val currencyWarningBottomSheet: CurrencyWarningBottomSheetVO,
    val currencyNetworkStatesVO: CurrencyNetworkStatesVO,
    val userVO: UserVO,
    val deviceUSerDataVO: DeviceSpecificUserDataVO,
    val regulationType: RegulationType,
) {

    /**
     * Built once, in declaration order, so it must stay above selectedBlockchain, which reads it.
     * For "USD", only the entry that matches the requested name and asset is kept, whatever its
     * depositAvailable value. Any other currency keeps every entry that allows deposits.
     */
    val blockchainList: List<DepositCurrencyBlockchainInfo> =
        if (currencyVO.currency == "USD") {
            currencyVO.blockchainInfo.filter { it.blockchainName == blockchainName && it.blockchainAsset == blockchainAsset }
        } else {
            currencyVO.blockchainInfo.filter { it.depositAvailable }
        }.map { blockchainInfoVO: BlockchainInfoVO ->
            DepositCurrencyBlockchainInfo(blockchainInfoVO = blockchainInfoVO, networkStates = currencyNetworkStatesVO)
        }

    /**
     * Tries an exact name-and-asset match first, then the first list entry, then an empty
     * placeholder. For example, with blockchainName "" as in empty(), nothing matches, so the
     * first entry is used if the list has one.
     */
    val selectedBlockchain: DepositCurrencyBlockchainInfo =
        blockchainList.find {
            it.blockchainInfoVO.blockchainName == blockchainName && it.blockchainInfoVO.blockchainAsset == blockchainAsset
        } ?: blockchainList.firstOrNull() ?: DepositCurrencyBlockchainInfo.empty()

    private val enableCurrencyWarningBottomSheet: Boolean get() {
        val currency = currencyVO.currency
        val network = selectedBlockchain.blockchainInfoVO.networkName

        // Empty currency or network names turn the flag off before the per-device setting is read.
        return currency.isNotEmpty() && network.isNotEmpty() &&
            deviceUSerDataVO.enableCurrencyWarningBottomSheet(
                CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_DEPOSIT,
                currency,
                network,
            )
    }

    val showAdditionalTransactionIdentifierAlert: Boolean get() {
        // Used when the warning sheet has content of its own.
        return enableCurrencyWarningBottomSheet && !currencyWarningBottomSheet.isEmpty()
    }

    val showAdditionalTransactionIdentifierAlertFromLocal: Boolean get() {
        // Requires an empty sheet, so it can never be true at the same time as
        // showAdditionalTransactionIdentifierAlert. It then falls back to whether the address came
        // with a tag or memo.
        return enableCurrencyWarningBottomSheet &&
            currencyWarningBottomSheet.isEmpty() &&
            (tag.isNotEmpty() || memo.isNotEmpty())
    }

    companion object {
        /**
         * Only the regulation type is carried over. Every other field is blank, with
         * showPlaceHolder set to true.
         */
        fun empty(regulationType: RegulationType): DepositVO =
            DepositVO(
                showPlaceHolder = true,
                currencyVO = CurrencyVO.empty(),
                blockchainName = "",
                blockchainAsset = "",
                address = "",
                tag = "",
                memo = "",
                isFailedToLoadAddress = false,
                currencyWarningBottomSheet = CurrencyWarningBottomSheetVO.empty,
                currencyNetworkStatesVO = CurrencyNetworkStatesVO.empty,
                userVO = UserVO.emptyUser(),
                deviceUSerDataVO = DeviceSpecificUserDataVO.empty,
                regulationType = regulationType,
            )
    }
}
