/*
 * Carries both currency codes and both amounts chosen for a conversion, plus where it was started.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class RequestConversionInitiateAction(
    val fromCurrency: String,
    val toCurrency: String,
    val fromAmount: PrexNumber,
    val toAmount: PrexNumber,
    val initiateFrom: ConversionInitiateFrom
) : ConversionAction()
