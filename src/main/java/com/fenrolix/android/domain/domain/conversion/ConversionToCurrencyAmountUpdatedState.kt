/*
 * State carrying only the to amount recomputed after a rate update.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ConversionToCurrencyAmountUpdatedState(
    val toAmount: PrexNumber,
) : ConversionState()
