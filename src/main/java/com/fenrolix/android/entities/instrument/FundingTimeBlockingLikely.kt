/*
 * Blocking status variant whose interval defaults to -1; it never blocks trading.
 */
package com.fenrolix.android.entities.instrument

data class FundingTimeBlockingLikely(
    val interval: Int = -1
) : IFundingTimeBlockingVO
