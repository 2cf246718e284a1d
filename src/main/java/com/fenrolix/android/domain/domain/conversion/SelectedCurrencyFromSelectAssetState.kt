/*
 * State for a chosen currency; a new forceUpdateCount makes otherwise equal states compare
 * unequal.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.currency.CurrencyVO

data class SelectedCurrencyFromSelectAssetState(
    val selectedCurrencyVO: CurrencyVO,
    val forceUpdateCount: Long = 0L
) : ConversionState()
