/*
 * Maps a funding-time blocking status onto nudge states: none stays None, a likely block keeps its
 * interval, and a scheduled window is sorted against the current time. Each state that can show a
 * bottom sheet asks for it only when the caller says it is not already shown.
 */
package com.fenrolix.order.presentation.component.tradingPause

import com.fenrolix.android.entities.instrument.FundingTimeBlockingLikely
import com.fenrolix.android.entities.instrument.FundingTimeBlockingNone
import com.fenrolix.android.entities.instrument.FundingTimeBlockingScheduled
import com.fenrolix.android.entities.instrument.FundingTimeBlockingVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import kotlinx.datetime.Clock

fun FundingTimeBlockingVO.toPauseNudgeRO(isBottomSheetShown: Boolean): TradingPauseNudgeRO {
    return when (val status = status) {
        is FundingTimeBlockingNone -> TradingPauseNudgeRO.None
        is FundingTimeBlockingLikely -> {
            val interval = status.interval

            TradingPauseNudgeRO.PotentialTradingPause(!isBottomSheetShown, interval)
        }
        is FundingTimeBlockingScheduled -> {
            val currentTime = currentDateTime()
            // Window length in whole seconds, e.g. from 10:00:00 to 10:05:00 gives 300.
            val pauseIntervalSec =
                status.until.minus(status.from).inWholeSeconds
            
            // Both ends count as inside the window; a window already past falls through to None
            // below.
            val isNowInTradingSuspendedRange = status.from <= currentTime && currentTime <= status.until
            if (isNowInTradingSuspendedRange) {
                TradingPauseNudgeRO.TradingTemporarilyPaused(status.until)
            } else {
                if (Clock.System.now() < status.from) {
                    TradingPauseNudgeRO.TradingPauseScheduled(
                        showBottomSheet = !isBottomSheetShown,
                        pauseIntervalSec = pauseIntervalSec,
                        startTradingPauseTime = status.from
                    )
                } else {
                    TradingPauseNudgeRO.None
                }
            }
        }
        else -> TradingPauseNudgeRO.None
    }
}
