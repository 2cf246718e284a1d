/*
 * Turns an airdrop's reward bounds into display strings and renders them as a centered two-line
 * subtitle. subtitleRO formats both amounts with amount rounding. Subtitle builds its text from
 * the resulting SubtitleRO and applies the placeholder modifier while both strings are empty.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme

internal fun LaunchAirdropsVO.LaunchAirdropVO.subtitleRO() = SubtitleRO(
    minRewardAmount = minRewardAmount.toString(
        roundingMode = PrexRoundingType.amount,
    ),
    maxRewardAmount = maxRewardAmount.toString(
        roundingMode = PrexRoundingType.amount,
    ),
)

@Composable
internal fun Subtitle(
    modifier: Modifier = Modifier,
    ro: SubtitleRO,
) {
    val text = text(
        ro = ro,
    )
    PrexText(
        modifier = modifier.prexPlaceholder(ro.showPlaceholder),
        text = text,
        textAlign = TextAlign.Center,
        maxLines = Int.MAX_VALUE,
        style = PrexTheme.typeScale.textRegularS,
    )
}

@Composable
private fun text(ro: SubtitleRO) = remember(ro) {
    // The string is rebuilt only when ro changes. With SubtitleRO.empty it still reads fully, with
    // blank amounts, while showPlaceholder is true.
    ro.minRewardAmount
        .let {
            "1 chip = min. $${it} worth of USDT\n" +
            "All chips - win up to ${ro.maxRewardAmount} USDT"
        }
}
