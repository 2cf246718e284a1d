/*
 * Gives the starting currencies and amount percent as strings; the to currency is null when
 * omitted.
 */
package com.fenrolix.android.domain.domain.conversion

data class SetInitialCurrenciesAction(
    val initialFromCurrency: String,
    val initialToCurrency: String? = null,
    val initialAmountPercent: String,
) : ConversionAction()
