package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.android.entities.addStake.LaunchPoolStatusType
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.prexPlaceholderSize
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
private fun StakingPeriodSection(ro: LaunchPoolItemRO) {
    // Keyed on the stake type so the title is only recomputed when the type changes. The `when` is
    // exhaustive, so a new `LaunchPoolStakeType` needs its own title here.
    val titleText = remember(ro.launchPoolStakeType) {
        when (ro.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> "Staking period"
            LaunchPoolStakeType.Spark -> "Event period"
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
            text = titleText,
            modifier = Modifier.taid("earn_stake_period_label"),
            color = infoTitleTextColor(type = ro.status),
            textStyle = PrexTheme.typeScale.textRegularM,
        )

        // Takes the leftover width so the label stays at the start and the value at the end.
        Spacer(modifier = Modifier.weight(1f))

        PrexText(
            text = ro.stakingPeriod,
            modifier = Modifier.taid("earn_stake_period_value"),
            color = infoValueTextColor(type = ro.status),
            textAlign = TextAlign.End,
            maxLines = Int.MAX_VALUE,
            textStyle = PrexTheme.typeScale.textRegularM,
        )
    }
}

@Composable
private fun LaunchPoolStatusSection(ro: LaunchPoolItemRO, stakeUserAction: StakeUserAction) {
    // Starts empty and holds the latest formatted time left.
    var timeLeftText by remember { mutableStateOf("") }
    // Top alignment keeps the label level with the badge when the countdown adds a second line to
    // the right column.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PrexText(
            text = "Status",
            modifier = Modifier.taid("earn_stake_status_label"),
            color = infoTitleTextColor(type = ro.status),
            textStyle = PrexTheme.typeScale.textRegularM,
        )

        Spacer(modifier = Modifier.weight(1f))

        // `FINISHED` and `UNKNOWN` share the default colour; only live and upcoming pools get a
        // state colour.
        val statusColor = when (ro.status) {
            LaunchPoolStatusType.ONGOING -> PrexTheme.fdsColor.contentStatePositive
            LaunchPoolStatusType.UPCOMING -> PrexTheme.fdsColor.contentStateWarning
            LaunchPoolStatusType.FINISHED,
            LaunchPoolStatusType.UNKNOWN -> PrexTheme.fdsColor.contentDefaultLevel1
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // Fill and border use the same colour, and the border width is zero, so the badge
            // shows no visible outline.
            PrexTextBadge(
                text = ro.status.uiText,
                modifier = Modifier
                    .wrapContentWidth()
                    .prexPlaceholder(false)
                    .prexPlaceholderSize(width = 39.dp, height = 12.dp, false)
                    .taid("earn_stake_status_icon"),
                textStyle = PrexTheme.typeScale.textXXS,
                contentColor = PrexTheme.fdsColor.contentDefaultLevel4,
                containerColor = statusColor,
                border = BorderStroke(0.dp, statusColor),
            )

            if (ro.showRemainingTimeText) {
                Spacer(modifier = Modifier.height(4.dp))
                // Ticks once per second (the `timesTamp` argument) toward `ro.remainingTime`, so
                // the text below is rebuilt each tick.
                PrexCountdownTimer(
                    targetTimeStamp = ro.remainingTime,
                    timesTamp = 1.toDuration(DurationUnit.SECONDS),
                    onCountdownUpdate = { scope ->
                        // Once the countdown ends the stake tab is reloaded instead of showing the time left.
                        if (scope.isFinished) {
                            stakeUserAction.refreshStakeTab()
                        } else {
                            val text = timeLeftTextFormat(scope)
                            timeLeftText = text
                            PrexText(
                                text = timeLeftText,
                                modifier = Modifier.taid("earn_stake_status_value"),
                                color = PrexTheme.fdsColor.contentDefaultLevel2,
                                textStyle = PrexTheme.typeScale.textRegularM,
                            )
                        }
                    },
                )
            }
        }
    }
}
