/*
 * Builds a StatusRO from an airdrop value object and renders it as a row with the event period
 * badge on the left and a colored status badge on the right. statusRO() must run first to turn the
 * start and end times and the external status into display data. Status then reads only that
 * holder, and two private extensions map its DisplayStatus to the badge label and background
 * color.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card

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

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.kotlinUtils.datetime.formatAsEventPeriod
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.theme.PrexTheme

/**
 * Both conversions are delegated: the period string comes from formatAsEventPeriod and the status
 * from displayStatus() on externalStatus, so this mapper adds no logic of its own.
 */
fun LaunchAirdropsVO.LaunchAirdropVO.statusRO(): StatusRO =
    StatusRO(
        period = formatAsEventPeriod(this.eventStartTime, this.eventEndTime),
        displayStatus = this.externalStatus.displayStatus()
    )

/**
 * Shows airdrop event period and status. Status badge colors:
 *  - open        → secondaryYellow
 *  - ongoing     → secondaryGreen
 *  - pending/closed/none → neutral4
 */
@Composable
internal fun Status(
    modifier: Modifier = Modifier,
    ro: StatusRO,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexTextBadge(
            text = ro.period,
            textColor = PrexTheme.color.white,
            backgroundColor = PrexTheme.color.white.copy(alpha = 0.2f),
            border = BorderStroke(1.dp, Color.Transparent),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
        )
        // The weighted spacer takes all leftover width, pushing the status badge to the row's
        // trailing edge whatever the length of the period text.
        Spacer(Modifier.weight(1f))
        PrexTextBadge(
            text = ro.displayStatus.badgeText,
            textStyle = PrexTheme.typeScale.textXXS,
            textColor = PrexTheme.color.white,
            backgroundColor = ro.displayStatus.badgeBackgroundColor,
            border = BorderStroke(1.dp, Color.Transparent),
        )
    }
}

private val DisplayStatus.badgeText: String
    get() = when (this) {
        DisplayStatus.Open -> "Open"
        DisplayStatus.Ongoing -> "Ongoing"
        DisplayStatus.Pending -> "Pending"
        DisplayStatus.Closed -> "Closed"
        // None maps to an empty label rather than a word.
        DisplayStatus.None -> ""
    }

private val DisplayStatus.badgeBackgroundColor: Color
    @Composable
    get() = when (this) {
        DisplayStatus.Open -> PrexTheme.color.secondaryYellow
        DisplayStatus.Ongoing -> PrexTheme.color.secondaryGreen
        DisplayStatus.Pending, DisplayStatus.Closed, DisplayStatus.None -> PrexTheme.color.neutral4
    }
