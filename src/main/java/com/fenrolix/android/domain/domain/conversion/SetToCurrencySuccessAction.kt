/*
 * Holds the target currency as a full CurrencyVO instead of a plain string.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.currency.CurrencyVO

/**
 * Option type, list order and search word match SetToCurrencyAction's fields, plus a warning
 * bottom sheet.
 */
data class SetToCurrencySuccessAction(
    val toCurrency: CurrencyVO,
    val convertOptionType: ConvertOptionType,
    val listOrder: Int,
    val searchWord: String,
    val toCurrencyWarningBottomSheet: CurrencyWarningBottomSheetVO
) : ConversionAction()
