/*
 * Builds a PrizeHeaderRO from an AuctionItemVO and renders it as a fixed bid prompt followed by a
 * status line. The status line depends on the time left until the prize is revealed. That
 * remaining time is computed once, when prizeHeaderRO runs, so the text changes only when a new RO
 * is passed in.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.AuctionItemVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

import kotlin.time.Duration

fun AuctionItemVO.prizeHeaderRO() = this.run {
    PrizeHeaderRO(
        reward = reward,
        displayRemainingTime = rewardRevealTimestamp - currentDateTime()
    )
}

@Composable
fun PrizeHeader(
    modifier: Modifier = Modifier,
    ro: PrizeHeaderRO
) {
    // Keyed on ro, so the text is picked again only when a different RO arrives.
    val bodyText = remember(ro) {
        when {
            // Branch order matters. If the reveal time has passed but reward is empty, the days
            // branch fails too, because inWholeDays is zero or less, so the "few hours" text is
            // shown. For example, 2 days 5 hours gives "D-2", and 20 hours gives the "few hours"
            // text.
            ro.displayRemainingTime.isPositive().not() && ro.reward.isNotEmpty() -> {
                "The highest bid wins ${ro.reward}."
            }
            ro.displayRemainingTime.inWholeDays > 0 -> {
                "Prize reveal D-${ro.displayRemainingTime.inWholeDays}"
            }
            else -> {
                "Prize will reveal in a few hours."
            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(4.dp))
        PrexText(
            text = "Bid using your Sparks.",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongM,
            maxLines = Int.MAX_VALUE
        )

        Spacer(Modifier.height(4.dp))
        PrexText(
            text = bodyText,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongM,
            maxLines = Int.MAX_VALUE
        )
    }
}

@Composable
private fun PreviewPrizeHeader() {
    PrizeHeader(
        ro = PrizeHeaderRO(
            reward = "1 BTC",
            displayRemainingTime = Duration.ZERO
        )
    )
}
