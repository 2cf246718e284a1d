/*
 * Variant with a funding window; trading is blocked within from..until inclusive.
 */
package com.fenrolix.android.entities.instrument

import kotlinx.datetime.Instant

data class FundingTimeBlockingScheduled(
    val from: Instant,
    val until: Instant,
) : IFundingTimeBlockingVO
