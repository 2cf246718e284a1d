/*
 * Carries the currency name plus its quantity in the symbol and in the quote currency, both as
 * PrexNumber, for the recurring button.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class AssetClickRecurringButtonFromCurrencyBottomSheetAction(
    val currencyName: String,
    val qtyInSymbol: PrexNumber,
    val qtyInQuoteCurrency: PrexNumber
): AssetAction()
