/*
 * Turns a trading competition into a title and a prize-pool subtitle, then draws them stacked in a
 * top-start column in white text.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.TradingCompetitionVO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * The doubled dollar puts a literal $ before the interpolated pool, so a pool of 5000 reads "Total
 * prize pool $5000".
 */
fun TradingCompetitionVO.titleRO() = TitleRO(
    title = title,
    subtitle = "Total prize pool $${prizePool}"
)

@Composable
fun Title(
    modifier: Modifier = Modifier,
    ro: TitleRO,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is capped at three lines and cut with an ellipsis, while the subtitle below
        // has no line cap.
        PrexText(
            ro.title,
            modifier = Modifier.challengeCardDescriptionNo1Taid(),
            color   = PrexTheme.color.white,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            style = PrexTheme.typeScale.titleStrongS,
        )
        // A fixed 8 dp gap separates the two texts, whatever their line counts.
        Spacer(modifier = Modifier.height(8.dp))
        PrexText(
            ro.subtitle,
            modifier = Modifier.challengeCardDescriptionNo2Taid(),
            color   = PrexTheme.color.white,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textStrongL,
        )

    }
}
