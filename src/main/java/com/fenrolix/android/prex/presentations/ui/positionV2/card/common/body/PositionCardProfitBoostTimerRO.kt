/*
 * Holds whether a position card shows a profit-boost timer and the instant that timer runs to.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Instant

data class PositionCardProfitBoostTimerRO(
    val visible: Boolean,
    val expiryTimestamp: Instant,
) {
    companion object {
        /**
         * Hidden by default, with DISTANT_PAST keeping the expiry earlier than any real instant.
         */
        val empty = PositionCardProfitBoostTimerRO(
            visible = false,
            expiryTimestamp = Instant.DISTANT_PAST
        )

        /**
         * This expiry is computed once, when the companion object is first initialised, as ten
         * minutes after currentDateTime(), so it does not move forward afterwards.
         */
        val preview = PositionCardProfitBoostTimerRO(
            visible = true,
            expiryTimestamp = currentDateTime().plus(10.toDuration(DurationUnit.MINUTES))
        )
    }
}
