package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * Pairs a source amount with an exchange rate, both held as PrexNumber values.
 */
data class SetToCurrencyAmountByConversionRateUpdatedAction(
    val fromAmount: PrexNumber,
    val exchangeRate: PrexNumber
) : ConversionAction()
