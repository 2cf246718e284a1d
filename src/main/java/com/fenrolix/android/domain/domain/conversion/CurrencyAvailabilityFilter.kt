/*
 * Predicate object that accepts a currency only when conversion is available for it and
 * showInDetail() also returns true.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.currency.CurrencyVO

private object CurrencyAvailabilityFilter : @Suppress("unused", "UnusedParameter") (CurrencyVO) -> Boolean {
    override fun invoke(currency: CurrencyVO): Boolean =
        currency.conversionAvailable && currency.showInDetail()
}
