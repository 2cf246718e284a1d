/*
 * Keeps currency warnings in memory once setDepositCurrencyWarnings stores them, and finds one by
 * type, currency and blockchain. Until a list is set, or after null is set, lookups return
 * CurrencyWarningBottomSheetVO.empty and currencyWarnings is an empty list.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO.CurrencyWarningType

class WalletMemoryDataSource {
    private var depositCurrencyWarnings: List<CurrencyWarningBottomSheetVO>? = null
    val currencyWarnings: List<CurrencyWarningBottomSheetVO> get() = depositCurrencyWarnings.orEmpty()

    fun getCurrencyWarning(type: CurrencyWarningType, currency: String, blockchainName: String?): CurrencyWarningBottomSheetVO {
        val warnings = depositCurrencyWarnings ?: return CurrencyWarningBottomSheetVO.empty
        // The first match wins. Conversion ignores blockchainName, while deposit and withdrawal
        // need it to be equal, so null matches null. NONE never matches and falls back to empty.
        return warnings.firstOrNull { vo ->
            when (type) {
                CurrencyWarningType.CURRENCY_WARNING_TYPE_CONVERSION -> vo.type == type && vo.currency == currency
                CurrencyWarningType.CURRENCY_WARNING_TYPE_DEPOSIT, CurrencyWarningType.CURRENCY_WARNING_TYPE_WITHDRAWAL -> vo.type == type && vo.currency == currency && vo.blockchainName == blockchainName
                CurrencyWarningType.NONE -> false
            }
        } ?: CurrencyWarningBottomSheetVO.empty
    }

    fun setDepositCurrencyWarnings(vos: List<CurrencyWarningBottomSheetVO>?) {
        depositCurrencyWarnings = vos
    }
}
