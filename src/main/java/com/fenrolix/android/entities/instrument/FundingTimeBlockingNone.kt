/*
 * Variant for no funding block; FundingTimeBlockingVO treats it as not blocking.
 */
package com.fenrolix.android.entities.instrument

data class FundingTimeBlockingNone(
    val interval: Int = -1
) : IFundingTimeBlockingVO
