/*
 * Puts USDT before every other currency and treats all other currencies as equal.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.currency.CurrencyVO

internal class UsdtFirstComparator: Comparator<CurrencyVO> {
    override fun compare(o1: CurrencyVO, o2: CurrencyVO): Int {
        // false sorts before true, so USDT comes first.
        return compareValuesBy(o1, o2) { it.currency != "USDT" }
    }
}
