/*
 * Applies thenBy first and falls back to ascending currency only on a tie, which gives equally
 * ranked currencies an alphabetical order.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.currency.CurrencyVO

class CurrencyThenComparator(private val thenBy: Comparator<CurrencyVO>): Comparator<CurrencyVO> {
    override fun compare(o1: CurrencyVO, o2: CurrencyVO): Int {
        val result = thenBy.compare(o1, o2)
        if (result != 0) {
            return result
        }
        return compareValuesBy(o1, o2) { it.currency }
    }
}
