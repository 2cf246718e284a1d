package com.fenrolix.trade.presentation.listingHub

import androidx.compose.runtime.Composable
import com.fenrolix.core.component.CountdownTimer
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.simpleTimerFormat
import com.fenrolix.core.theme.PrexTheme
import kotlin.time.Duration

@Composable
internal fun ListingCandidateComposables(
   remainingTime: Duration,
) {
   CountdownTimer(remainingTime) {
      // Once the countdown reports it is finished, a fixed label replaces the timer text. Both
      // branches use the same style and color.
      if (isFinished) {
         PrexText(
            "Listing soon",
            style = PrexTheme.typeScale.textStrongS,
            color = PrexTheme.color.neutral2,
         )
      } else {
         PrexText(
            simpleTimerFormat(),
            style = PrexTheme.typeScale.textStrongS,
            color = PrexTheme.color.neutral2,
         )
      }
   }
}
