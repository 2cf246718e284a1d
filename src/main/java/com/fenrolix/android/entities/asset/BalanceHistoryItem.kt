/*
 * Pairs a balance with the instant it was recorded, and passes the day checks to the same-named
 * helpers on that instant.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.kotlinUtils.datetime.isTodayUtcZero
import com.fenrolix.android.kotlinUtils.datetime.isYesterdayUtcZero
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class BalanceHistoryItem(
    val date: Instant,
    val balance: PrexNumber
) {
    /**
     * Neither check looks at balance; only date decides.
     */
    fun isTodayUtcZero(): Boolean = date.isTodayUtcZero()
    fun isYesterdayUtcZero(): Boolean = date.isYesterdayUtcZero()
}
