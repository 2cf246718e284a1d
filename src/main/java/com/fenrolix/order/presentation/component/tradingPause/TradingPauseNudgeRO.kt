/*
 * Sealed set of nudge states, from no nudge through a likely or scheduled pause to an active pause
 * that carries its end time.
 */
package com.fenrolix.order.presentation.component.tradingPause

import kotlinx.datetime.Instant

sealed class TradingPauseNudgeRO {

    data object None: TradingPauseNudgeRO()

    data class PotentialTradingPause(
        val showBottomSheet: Boolean,
        val interval: Int,
    ): TradingPauseNudgeRO()

    data class TradingPauseScheduled(
        val showBottomSheet: Boolean,
        val pauseIntervalSec: Long,
        val startTradingPauseTime: Instant?,
    ): TradingPauseNudgeRO()

    data class TradingTemporarilyPaused(val pauseEndTime: Instant): TradingPauseNudgeRO()
}
