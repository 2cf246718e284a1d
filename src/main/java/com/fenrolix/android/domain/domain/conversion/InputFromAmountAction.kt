/*
 * Carries the typed source amount as raw, unparsed text alongside the exchange rate.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class InputFromAmountAction(
    val fromAmount: String,
    val exchangeRate: PrexNumber,
): ConversionAction()
