/*
 * Refines a given currency comparator with a tiebreak on APR looked up by currency code, highest
 * first.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.currency.CurrencyVO

internal class AprThenCurrencyComparator(private val comparator: Comparator<CurrencyVO>, private val aprByCurrency: Map<String, Comparable<*>>): Comparator<CurrencyVO> {
    override fun compare(o1: CurrencyVO, o2: CurrencyVO): Int {
        val result = comparator.compare(o1, o2)
        // Only ties under the wrapped comparator reach the APR lookup. A code missing from
        // aprByCurrency yields null, which sorts after every APR here.
        if (result != 0) {
            return result
        }
        // Descending by APR of the currency
        return compareValuesBy(o2, o1) { aprByCurrency[it.currency] }
    }
}
