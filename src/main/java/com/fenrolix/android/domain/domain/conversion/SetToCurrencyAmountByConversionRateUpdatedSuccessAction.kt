package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * Holds only the resulting target amount, as a single PrexNumber value.
 */
data class SetToCurrencyAmountByConversionRateUpdatedSuccessAction(val toAmount: PrexNumber) :
    ConversionAction()
