/*
 * Holds the new to currency as a CurrencyVO with its warning bottom sheet, and repeats the option
 * type, list order and search word of SetAnotherToCurrencyAction.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.currency.CurrencyVO

data class SetAnotherToCurrencySuccessAction(
    val newToCurrency: CurrencyVO,
    val convertOptionType: ConvertOptionType,
    val listOrder: Int,
    val searchWord: String,
    val newToCurrencyWarningBottomSheet: CurrencyWarningBottomSheetVO,
) : ConversionAction()
