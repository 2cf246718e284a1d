/*
 * Orders earn currencies by appliedApr, highest first.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.earn.EarnOverviewVO

internal class AprComparator: Comparator<EarnOverviewVO.EarnAvailableCurrencyVO> {
    /**
     * Passing o2 before o1 reverses the natural order, so APRs of 5 and 3 put the 5 first.
     */
    override fun compare(o1: EarnOverviewVO.EarnAvailableCurrencyVO, o2: EarnOverviewVO.EarnAvailableCurrencyVO): Int {
        // Descending by applied APR
        return compareValuesBy(o2, o1) { it.appliedApr }
    }
}
