/*
 * Turns the trading-pause nudge state for one symbol into UI side effects. For the two warning
 * states it opens a bottom sheet through the sheet controller from the composition local. For an
 * active pause it closes any sheet and hands off to the dialog callback. Every branch that shows
 * something also sends a view log tagged with the symbol and a state label.
 */
package com.fenrolix.order.presentation.component.tradingPause

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.LocalSheetController

import kotlinx.datetime.Instant

@Composable
fun TradingPauseEffect(
    symbol : String,
    ro: TradingPauseNudgeRO,
    openTradingPauseNotiUrl: () -> Unit,
    shotTradingPauseNudgeViewLogging: (String, String) -> Unit,
    openTradingPauseDialog: ( endTime: Instant, symbol: String ) -> Unit,
    closeTradingPauseSheet: () -> Unit,
) {
    val controller = LocalSheetController.current
    // Keyed on symbol and ro, so a change to either reruns the effect and can open a new sheet or
    // dialog.
    LaunchedEffect(symbol, ro) {
        when(ro) {
            is TradingPauseNudgeRO.None -> {}
            is TradingPauseNudgeRO.PotentialTradingPause -> {
                // The sheet opens only when the state asks for it; otherwise this state does
                // nothing.
                if(ro.showBottomSheet) {
                    controller.openSheet(CommonBottomSheet, onDismiss = closeTradingPauseSheet) {
                        // This runs inside the sheet content, so the log fires when that content
                        // composes, not when openSheet is called.
                        shotTradingPauseNudgeViewLogging(symbol, "Potential")
                        val title = stringResource(R.string.Assets_r250401_Potential_trading_pause)
                        val description = stringResource(R.string.Assets_r250401_Potential_trading_pause_description, ro.interval.toString())
                        // A potential pause has no interval or start time to show in the sheet, so
                        // both are null; the interval only goes into the description text.
                        TradingPauseNotiSheet(
                            titleText = title,
                            pauseIntervalSec = null,
                            bodyText = description,
                            onClickLearnMore = { openTradingPauseNotiUrl(); controller.closeSheet(); closeTradingPauseSheet() },
                            onClickGotIt = { controller.closeSheet(); closeTradingPauseSheet() },
                            startTradingPauseTime = null
                        )
                    }
                }
            }
            is TradingPauseNudgeRO.TradingPauseScheduled -> {
                if(ro.showBottomSheet) {
                    // Dismissing the sheet or pressing either button calls closeTradingPauseSheet.
                    controller.openSheet(CommonBottomSheet, onDismiss = closeTradingPauseSheet) {
                        shotTradingPauseNudgeViewLogging(symbol, "Scheduled")
                        val title = stringResource(R.string.Assets_r250401_Trading_pause_scheduled)
                        val description = stringResource(R.string.Trade_r250401_Trading_pause_scheduled_description, ro.pauseIntervalSec.toString())
                        // Unlike the potential case, this passes both the interval and the start
                        // time to the sheet.
                        TradingPauseNotiSheet(
                            titleText = title,
                            pauseIntervalSec = ro.pauseIntervalSec.toString(),
                            bodyText = description,
                            startTradingPauseTime = ro.startTradingPauseTime,
                            onClickLearnMore = { openTradingPauseNotiUrl(); controller.closeSheet() ; closeTradingPauseSheet() },
                            onClickGotIt = { controller.closeSheet(); closeTradingPauseSheet() }
                        )
                    }
                }
            }
            is TradingPauseNudgeRO.TradingTemporarilyPaused -> {
                // Closes any open warning sheet first so it does not stay above the pause dialog.
                controller.closeSheet()
                openTradingPauseDialog(ro.pauseEndTime, symbol)
                shotTradingPauseNudgeViewLogging(symbol, "Paused")
            }
        }
    }
}
