/*
 * Shows a live-auction row with a small positive-state dot, a label and a countdown that reads as
 * whole days or an HH:mm:ss clock. The mapper turns an auction item's end timestamp into a
 * remaining duration once, at mapping time. The composable hands that duration to the timer, which
 * ticks every second and calls onExpired when it runs out.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.AuctionItemVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds
import com.fenrolix.android.kotlinUtils.datetime.formatSecondToHHmmss
import com.fenrolix.core.component.PrexCountdownTimerScope

/**
 * Remaining time is endTimestamp minus the current time when this runs, so it is fixed at mapping
 * and turns negative if the auction has already ended.
 */
fun AuctionItemVO.auctionRemainingTimesRO() : AuctionRemainingTimesRO {
    return AuctionRemainingTimesRO(
        endRemainingDuration = endTimestamp.minus(currentDateTime()))
}

@Composable
fun AuctionRemainingTimes(
    modifier : Modifier = Modifier,
    ro: AuctionRemainingTimesRO,
    onExpired: () -> Unit
) {
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier.size(4.dp)
                .background(color = PrexTheme.fdsColor.contentStatePositive, shape = CircleShape)
        )
        Spacer(modifier = Modifier.width(8.dp))
        PrexText(
            text = "Live auction ends in ",
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularM
        )
        // The timer starts from ro.endRemainingDuration, not from the end timestamp, so rebuilding
        // the RO is what resyncs it with the clock. The content shows days while days is above
        // zero, otherwise remainDuration as HH:mm:ss; both values come from the timer's scope.
        PrexCountdownTimer(
            totalDuration = ro.endRemainingDuration,
            tick = 1.seconds,
            onTimerExpired = onExpired,
            content = {
                PrexText(text = if (days > 0) "$days days" else remainDuration.formatSecondToHHmmss(), style = PrexTheme.typeScale.textStrongM,
                    modifier = Modifier.padding(0.dp).wrapContentHeight(Alignment.CenterVertically))
            }
        )

    }
}

@Composable
private fun AuctionRemainingTimesPreview() {
    // The preview duration comes from two separate currentDateTime calls, so it can differ
    // slightly from exactly seven days.
    AuctionRemainingTimes(
        ro = AuctionRemainingTimesRO(
            endRemainingDuration = currentDateTime().plus(7.days).minus(currentDateTime())
        ),
        onExpired = {

        }
    )
}

// Shows whole days while more than a day remains, otherwise the remaining time as HH:mm:ss.
internal val remainingTimeContent: @Composable PrexCountdownTimerScope.() -> Unit = {
    PrexText(
        text = if (days > 0) "$days days" else remainDuration.formatSecondToHHmmss(),
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        style = PrexTheme.typeScale.textStrongM,
    )
}
