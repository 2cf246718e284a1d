/*
 * Unlike SetFromCurrencyAction, holds the from currency as a resolved CurrencyVO and adds both
 * amounts and a warning bottom sheet. It keeps the same option type, list order and search word
 * fields.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class SetFromCurrencySuccessAction(
    val fromCurrency: CurrencyVO,
    val fromAmount: PrexNumber,
    val toAmount: PrexNumber,
    val convertOptionType: ConvertOptionType,
    val listOrder: Int,
    val searchWord: String,
    val fromCurrencyWarningBottomSheet: CurrencyWarningBottomSheetVO,
) : ConversionAction()
