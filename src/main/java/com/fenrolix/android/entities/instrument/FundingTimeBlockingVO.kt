/*
 * Wraps one blocking status variant and derives from it whether trading is blocked right now.
 */
package com.fenrolix.android.entities.instrument

import com.fenrolix.android.kotlinUtils.datetime.currentDateTime

data class FundingTimeBlockingVO(
    val status: IFundingTimeBlockingVO
) {
    companion object {
        fun empty() = FundingTimeBlockingVO(FundingTimeBlockingNone())
    }

    /**
     * Recomputed on every read: true only for a scheduled window that contains the current time,
     * with both endpoints counting as inside.
     */
    val isTradingBlock get() = when (status) {
        is FundingTimeBlockingNone -> false
        is FundingTimeBlockingLikely -> false
        is FundingTimeBlockingScheduled -> {
            val now = currentDateTime()
            now in status.from..status.until
        }
        else -> false
    }

}
