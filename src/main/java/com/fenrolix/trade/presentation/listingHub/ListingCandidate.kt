/*
 * Renders the upcoming-listing line-up. UpcomingListingVO.ro maps each entry into a
 * ListingCandidateRO, and ListingCandidateList draws a header followed by one ListingCandidate row
 * per item. Each row shows the symbol icon, the short name with a leverage badge, the full name
 * and, optionally, a countdown that ticks each second. Each countdown is driven by
 * PrexCountdownTimer, whose content lambda reads isFinished and simpleTimerFormat from its
 * receiver to switch between the formatted remaining time and the "Listing soon" label.
 */
package com.fenrolix.trade.presentation.listingHub

import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.simpleTimerFormat
import com.fenrolix.core.theme.PrexTheme
import kotlin.time.Duration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.symbol.UpcomingListingVO
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.prexPlaceholder
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Standalone countdown text with the same finished or running switch as a row's countdown, but in
 * the strong small style and neutral2 colour instead of the row's regular medium style.
 */
@Composable
internal fun ListingCandidateComposables(
   remainingTime: Duration,
) {
   PrexCountdownTimer(remainingTime, 1.toDuration(DurationUnit.SECONDS)) {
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

/**
 * Copies the VO fields unchanged except maxLeverage, which becomes a label with an x suffix (a
 * value of 20 gives "20x"). showPlaceholder is not passed, so it defaults from whether the symbol
 * is empty.
 */
fun UpcomingListingVO.ro(): ListingCandidateRO {
    return ListingCandidateRO(
        symbol = symbol,
        icon = icon,
        displayName = displayName,
        displayShortName = displayShortName,
        maxLeverage = "${maxLeverage}x",
        remainingTime = remainingTime
    )
}

/**
 * Rows follow the header in list order, and an empty list renders only the header.
 */
@Composable
fun ListingCandidateList(
    modifier: Modifier = Modifier,
    list: List<ListingCandidateRO>,
) {
    Column(modifier) {
        Header(Modifier.fillMaxWidth())
        // Every row gets full width, 16 dp of vertical padding and the placeholder modifier driven
        // by its own showPlaceholder flag, and it always shows its countdown.
        list.forEach { ListingCandidate(
            Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .prexPlaceholder(it.showPlaceholder), it, true)
            
        }
    }
}

@Composable
fun ListingCandidate(
    modifier: Modifier = Modifier,
    ro: ListingCandidateRO,
    showCountdown: Boolean = true,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        SymbolImage(
            modifier = Modifier.size(40.dp),
            model = ro.icon,
        )
        Spacer(Modifier.width(8.dp))
        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexText(ro.displayShortName, style = PrexTheme.typeScale.textStrongL)
                PrexTextBadge(
                    text = ro.maxLeverage,
                    textStyle = PrexTheme.typeScale.textXXS,
                    backgroundColor = Color.Transparent,
                    shape = RoundedCornerShape(20.dp),
                    border = BorderStroke(1.dp, PrexTheme.color.neutral3),
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp)
                )
            }
            PrexText(ro.displayName, style = PrexTheme.typeScale.textRegularM, color = PrexTheme.color.neutral3)
        }
        
        // The weighted spacer takes all leftover width, pushing the countdown to the row's end
        // edge under the header's right-hand label. With showCountdown false, that space stays
        // empty.
        Spacer(Modifier.weight(1f))
        
        if (showCountdown) {
            // Ticks once per second from the remaining time until listing
            PrexCountdownTimer(
                totalDuration = ro.remainingTime,
                tick = 1.toDuration(DurationUnit.SECONDS),
            ) {
                PrexText(if (isFinished) "Listing soon" else simpleTimerFormat(), style = PrexTheme.typeScale.textRegularM)
            }
        }
    }
}

/**
 * Title above a row whose two labels sit at opposite edges, matching the ticker column on the left
 * and the countdown on the right of each ListingCandidate row.
 */
@Composable
private fun Header(modifier: Modifier = Modifier) {
    Column(modifier) {
        PrexText("Upcoming line-up", style = PrexTheme.typeScale.textStrongL)
        Spacer(Modifier.height(16.dp))
        
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            PrexText("Ticker", style = PrexTheme.typeScale.textRegularM, color = PrexTheme.color.neutral3)
            PrexText("Countdown timer", style = PrexTheme.typeScale.textRegularM, color = PrexTheme.color.neutral3)
        }
    }
}
