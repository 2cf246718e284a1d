/*
 * Holds the trading-paused banner's display state: whether it is visible, whether trading is
 * paused, the status text, and the optional remaining-time text and pause-end instant.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class TradingPausedBannerRO(
    val visible: Boolean,
    val isTradingPaused: Boolean,
    val statusText: String,
    val remainTimeText: String?,
    val endTradingPauseTime: Instant?,
) {
    companion object {
        val empty = TradingPausedBannerRO(
            visible = false,
            isTradingPaused = false,
            statusText = "",
            remainTimeText = null,
            endTradingPauseTime = null
        )
        /**
         * The end instant is read from the system clock once, when the companion is initialized,
         * so the preview counts toward a fixed moment twenty seconds after that.
         */
        internal val preview = TradingPausedBannerRO(
            visible = true,
            isTradingPaused = true,
            statusText = "Trading paused",
            remainTimeText = "Trading will resume in %s seconds",
            endTradingPauseTime = Clock.System.now().plus(20.toDuration(DurationUnit.SECONDS)),
        )
    }
}
