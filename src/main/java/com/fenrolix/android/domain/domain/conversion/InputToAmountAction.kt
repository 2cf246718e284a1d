/*
 * Carries the typed target amount as raw, unparsed text alongside the exchange rate.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class InputToAmountAction(
    val toAmount: String,
    val exchangeRate: PrexNumber,
): ConversionAction()
