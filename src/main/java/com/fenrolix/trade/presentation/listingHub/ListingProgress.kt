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
import com.fenrolix.core.component.CountdownTimer
import com.fenrolix.core.component.PrexHorizontalProgressBar
import com.fenrolix.core.component.ProgressBarColors
import com.fenrolix.core.component.progress
import com.fenrolix.core.theme.PrexTheme
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

@Composable
internal fun ListingProgressComposables(
   remainingTime: Duration,
) {
   CountdownTimer(remainingTime) {
      // The badge and the remaining-time text take the timer scope itself, so they render from the
      // same countdown as the bar.
      ListingStateBadge(this)
      Spacer(Modifier.height(8.dp))
      // Clipping the row at 50% rounds the outer ends of the bar and trailing box into one pill.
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
            colors = ProgressBarColors.PurpleGradient,
            trackColor = PrexTheme.color.neutral2,
         )
         // This box shares the track color, so the unfilled track appears to extend past the bar.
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
