/*
 * Orders elements ascending by EarnHistoryYearlyHistoryVO dateTime via compareValues, where null
 * sorts first; any other element type throws ClassCastException.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryYearlyHistoryVO

class YearlyHistoryDateTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            o1.let { it as EarnHistoryYearlyHistoryVO }.dateTime,
            (o2 as EarnHistoryYearlyHistoryVO).dateTime
        )
    }
}
