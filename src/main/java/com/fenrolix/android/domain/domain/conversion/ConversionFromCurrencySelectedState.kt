/*
 * Captures a chosen source currency with both amounts as PrexNumber, the convert option, a list
 * order, a search word and that currency's warning sheet, as one immutable ConversionState.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ConversionFromCurrencySelectedState(
    val fromCurrency: CurrencyVO,
    val fromAmount: PrexNumber,
    val toAmount: PrexNumber,
    val convertOptionType: ConvertOptionType,
    val listOrder: Int,
    val searchWord: String,
    val fromCurrencyWarningBottomSheet: CurrencyWarningBottomSheetVO,
) : ConversionState()
