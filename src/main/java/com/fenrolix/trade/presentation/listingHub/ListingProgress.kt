/*
 * Shows the countdown to a listing as a state badge above the remaining time, with an optional
 * progress bar between them. Both callers wrap their content in a PrexCountdownTimer ticking each
 * second and pass its scope to ListingStateBadge and ListingRemainTimeText, so those helpers are
 * only usable inside a timer's content. Each helper branches on the scope's isFinished flag. While
 * running, they show an "Until listing" badge and the formatted time out of 24 hours; when
 * finished, they switch to a gradient "Listing soon" label and a fixed time-range text.
 */
package com.fenrolix.trade.presentation.listingHub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexHorizontalProgressBar
import com.fenrolix.core.component.ProgressBarColors
import com.fenrolix.core.component.progress
import com.fenrolix.core.theme.PrexTheme
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.component.PrexCountdownTimerScope
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.simpleTimerFormat
import kotlin.time.Duration.Companion.seconds

@Composable
internal fun ListingProgressComposables(
   remainingTime: Duration,
) {
   // Bar variant, emitted in this order: badge, 8 dp gap, progress row, 4 dp gap, then the time
   // text.
   PrexCountdownTimer(remainingTime, 1.seconds) {
      ListingStateBadge(this)
      Spacer(Modifier.height(8.dp))
      // The 50 percent corner radius clips the 12 dp row into a pill, and the weighted bar takes
      // whatever row width is left after the 20 dp box at its end.
      Row(
         Modifier
            .height(12.dp)
            .clip(RoundedCornerShape(50)),
      ) {
         // Progress is measured against a total of one day
         PrexHorizontalProgressBar(
            modifier = Modifier
               .weight(1f)
               .fillMaxHeight(),
            progress = progress(1.days),
            progressBarColor = ProgressBarColors.PurpleGradient,
            color = PrexTheme.color.neutral2,
         )
         Box(
            Modifier
               .size(20.dp)
               .background(PrexTheme.color.neutral2),
         )
      }
      Spacer(Modifier.height(4.dp))
      ListingRemainTimeText(this)
   }
}

@Composable
fun ListingProgress(modifier: Modifier = Modifier, remainingTime: Duration) {
    // Compact variant without the bar, where the Column's end alignment right-aligns the badge and
    // the time text.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // Ticks once per second until the listing starts
        PrexCountdownTimer(remainingTime, 1.seconds) {
            ListingStateBadge(this)
            ListingRemainTimeText(this)
        }
    }
}

@Composable
private fun ListingStateBadge(scope: PrexCountdownTimerScope) {
    // The finished state replaces the badge component with plain text drawn on the same
    // PurpleGradient that the progress bar uses.
    if (scope.isFinished) PrexText(
        text = "Final finishes...Listing soon",
        modifier = Modifier
            .background(ProgressBarColors.PurpleGradient, RoundedCornerShape(5.dp))
            .padding(4.dp),
        color = PrexTheme.color.white,
        textAlign = TextAlign.Center,
        style = PrexTheme.typeScale.textXXS
    )
    else PrexTextBadge(
        text = "Until listing",
        textStyle = PrexTheme.typeScale.textXXS,
        backgroundColor = PrexTheme.color.black,
        textColor = PrexTheme.color.neutral1,
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(1.dp, Color.Transparent),
        contentPadding = PaddingValues(
            horizontal = 6.dp,
            vertical = 4.dp
        )
    )
}

@Composable
private fun ListingRemainTimeText(scope: PrexCountdownTimerScope) {
    // The finished branch emits its two texts directly into the caller's layout, while the running
    // branch groups them in an end-aligned Column.
    if (scope.isFinished) {
        PrexText(
            text = "20 min ~ 1 hour",
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.textStrongS
        )
        PrexText(
            text = "",
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularS
        )
    } else {
        Column(horizontalAlignment = Alignment.End) {
            PrexText(
                text = scope.simpleTimerFormat(),
                color = PrexTheme.color.neutral2,
                style = PrexTheme.typeScale.textStrongS
            )
            // The fixed "/ 24 hrs" suffix matches the one-day total that the progress bar measures
            // against.
            PrexText(
                text = "/ 24 hrs",
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS
            )
        }
    }
}
