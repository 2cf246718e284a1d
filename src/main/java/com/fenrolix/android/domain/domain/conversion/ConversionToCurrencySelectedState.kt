/*
 * Holds, as one immutable conversion state, the chosen target currency, whether FROM or TO was
 * picked, its list position, search text and warning sheet.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.currency.CurrencyVO

data class ConversionToCurrencySelectedState(
    val toCurrency: CurrencyVO,
    val convertOptionType: ConvertOptionType,
    val listOrder: Int,
    val searchWord: String,
    val toCurrencyWarningBottomSheet: CurrencyWarningBottomSheetVO,
): ConversionState()
