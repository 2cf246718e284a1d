/*
 * Builds and draws the status line of a trading competition card. statusRO turns a
 * TradingCompetitionVO into a StatusRO holding a formatted start-to-end period string and a
 * DisplayStatus. Status then draws that object as two badges at opposite ends of a row, with the
 * period on the left and the status on the right. The status badge's label and background both
 * come from private lookups keyed on the same DisplayStatus.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.TradingCompetitionVO
import com.fenrolix.android.kotlinUtils.datetime.formatAsEventPeriod
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.theme.PrexTheme

/**
 * This is a plain mapping that is not composable, so it can be called outside composition. Both
 * times go to formatAsEventPeriod together to produce one string.
 */
fun TradingCompetitionVO.statusRO(): StatusRO {
    return StatusRO(
        period = formatAsEventPeriod(this.competitionStartTime, this.competitionEndTime),
        displayStatus = this.displayStatus(),
    )
}

@Composable
fun Status(
    modifier: Modifier = Modifier,
    ro: StatusRO,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexTextBadge(
            modifier = Modifier
                .challengeCardValue01Taid(),
            text = ro.period,
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
            backgroundColor = PrexTheme.color.white.copy(alpha = 0.2f),
            textColor = PrexTheme.color.white,
            border = BorderStroke(1.dp, Color.Transparent),
        )

        // Taking all the leftover width pushes the status badge to the row's end, whatever the
        // length of the period text.
        Spacer(Modifier.weight(1f))

        PrexTextBadge(
            modifier = Modifier
                .challengeCardValue02Taid(),
            text = getBadgeText(ro.displayStatus),
            backgroundColor = badgeBackgroundColor(ro.displayStatus),
            textColor = PrexTheme.color.white,
            textStyle = PrexTheme.typeScale.textXXS,
            border = BorderStroke(1.dp, Color.Transparent),
        )
    }
}

/**
 * RegisteredNotOngoing and Ongoing both show "Ongoing". The when has no else branch, so every
 * DisplayStatus value must be listed here.
 */
private fun getBadgeText(status: DisplayStatus): String {
    return when (status) {
        DisplayStatus.Open -> {
            "Open"
        }
        DisplayStatus.RegisteredNotOngoing -> {
            "Ongoing"
        }
        DisplayStatus.Ongoing -> {
            "Ongoing"
        }
        DisplayStatus.EntryClosed -> {
            "Entry Closed"
        }
        DisplayStatus.Closed -> {
            "Closed"
        }
        DisplayStatus.None -> {
            "None"
        }
    }
}

@Composable
private fun badgeBackgroundColor(status: DisplayStatus): Color {
    // Open is yellow and the two ongoing states are green. Every other status, including
    // EntryClosed, Closed and None, falls through to neutral4.
    return when (status) {
        DisplayStatus.Open -> {
            PrexTheme.color.secondaryYellow
        }
        DisplayStatus.RegisteredNotOngoing -> {
            PrexTheme.color.productBuyGreen
        }
        DisplayStatus.Ongoing -> {
            PrexTheme.color.productBuyGreen
        }
        else -> {
            PrexTheme.color.neutral4
        }
    }
}
