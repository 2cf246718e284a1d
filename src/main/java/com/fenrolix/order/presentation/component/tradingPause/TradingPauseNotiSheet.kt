/*
 * Shows a bottom sheet about a trading pause, with a pause icon, an optional title, a per-second
 * countdown to the pause start, optional body text, a full-width "Got it" button and a centered
 * "Learn more" link. The caller supplies all texts and the start instant. The sheet reports user
 * choices only through the two callbacks and holds no state of its own beyond the remembered
 * countdown length.
 */
package com.fenrolix.order.presentation.component.tradingPause

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun TradingPauseNotiSheet(
    titleText: String?,
    pauseIntervalSec: String?,
    bodyText: String?,
    onClickLearnMore: () -> Unit,
    onClickGotIt: () -> Unit,
    startTradingPauseTime: Instant?,
) {
    // The background and 16dp padding sit on the sheet's own modifier, so every child below is
    // inset by 16dp on all sides.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(vertical = 16.dp, horizontal = 16.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexIcon(
                Modifier.size(56.dp),
                com.android.fenrolix.core.presentation.R.drawable.ic_pause,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // A null title drops only the text; the 24dp spacer above still stays.
            if (titleText != null) {
                PrexText(
                    text = titleText,
                    style = PrexTheme.typeScale.titleStrongS,
                    color = PrexTheme.color.neutral1,
                    modifier = Modifier.taid("trading_pause_title_no1")
                )
            }
            // The countdown line and its 4dp spacer appear only when both pauseIntervalSec and
            // startTradingPauseTime are non-null; if either is missing, the body follows the title
            // directly.
            if (pauseIntervalSec != null){
                startTradingPauseTime?.let { startTime ->
                    Spacer(Modifier.height(4.dp))

                    // Time left until the trading pause starts
                    val duration = remember(startTime) {
                        // Keyed on startTime, so recompositions keep the first measured gap and
                        // only a new start instant recomputes it. For example, a start 90 seconds
                        // after the first composition gives a 90 second duration. A start already
                        // in the past gives a negative duration.
                        startTime - Clock.System.now()
                    }

                    // The timer steps in one-second ticks. Inside content, this is the timer's
                    // current result: its seconds value fills the first format argument and
                    // pauseIntervalSec fills the second, in that order.
                    PrexCountdownTimer(
                        totalDuration = duration,
                        tick = 1.toDuration(DurationUnit.SECONDS),
                        content = { val timerResult = this
                            PrexText(
                                text = stringResource(
                                    com.android.fenrolix.core.presentation.R.string.Trade_r250401_Trading_pause_scheduled_notice,
                                    timerResult.seconds,
                                    pauseIntervalSec,
                                ),
                                style = PrexTheme.typeScale.textRegularM,
                                color = PrexTheme.color.secondaryYellow,
                                modifier = Modifier.taid("trading_pause_title_no2")
                            )
                        },
                    )
                }
            }

            // This 16dp gap is always present, even when both the countdown and the body are
            // absent.
            Spacer(modifier = Modifier.height(16.dp))
            // maxLines of Int.MAX_VALUE lets long descriptions wrap fully instead of being cut
            // off.
            bodyText?.let { text ->
                PrexText(
                    text = text,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.neutral2,
                    maxLines = Int.MAX_VALUE,
                    modifier = Modifier.taid("trading_pause_description")
                )
            }

            Spacer(modifier = Modifier.height(32.dp))
            // onClick passes through singleClickable rather than calling onClickGotIt directly.
            // The 46dp height and full width are applied after the taid tag in the modifier chain.
            OutlinedButton(
                colors = ButtonDefaults.outlinedButtonColors(PrexTheme.color.primaryBlue),
                border = BorderStroke(
                    width = 1.dp,
                    color = PrexTheme.color.primaryBlue,
                ),
                onClick = singleClickable { onClickGotIt() },
                shape = RoundedCornerShape(8.dp),
                content = {
                    PrexText(
                        text = "Got it",
                        style = PrexTheme.typeScale.textStrongM
                    )
                },
                modifier = Modifier
                    .taid("trading_pause_got_it")
                    .fillMaxWidth()
                    .height(46.dp),
            )
            // Padding comes after singleClickable in the chain, so the 16dp around the text is
            // part of the tap area. The align call centers the link inside the start-aligned
            // Column.
            PrexText(
                text = stringResource(com.android.fenrolix.core.presentation.R.string.Common_r250401_Learn_more),
                style = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.color.white,
                modifier = Modifier
                    .taid("trading_pause_learn_more")
                    .singleClickable { onClickLearnMore() }
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}
