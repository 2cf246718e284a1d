/*
 * Converts a position item into display strings and a sign status, then renders them as two
 * same-colored texts in a row. PositionCardPnl reads the card's list index from a composition
 * local to build per-card accessibility ids. It does no formatting itself; it shows whatever
 * strings the RO carries. The previews cover a positive and a negative case.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.taid
import com.fenrolix.core.ext.toDisplayPnl
import com.fenrolix.core.ext.toDisplayPnlPct
import com.fenrolix.core.theme.PrexTheme

/**
 * Amount and status both come from positionVO.unrealizedPnl, while the percent comes from the
 * item's own unrealizedPnlPercent, so the two values are formatted from separate sources.
 */
fun PositionItemVO.positionCardPnlRO(): PositionCardPnlRO {
    val pnlRO = positionVO.unrealizedPnl
    return PositionCardPnlRO(
        unrealizedPnl = pnlRO.toDisplayPnl(),
        unrealizedPnlPercent = unrealizedPnlPercent.toDisplayPnlPct(),
        unrealizedPnlStatus = pnlRO.pnlStatus()
    )
}

/**
 * Combined PnL display showing both unrealized PnL amount and PnL percentage.
 */
@Composable
internal fun PositionCardPnl(
    modifier: Modifier = Modifier,
    ro: PositionCardPnlRO,
) {
    // The index from the composition local keeps the two accessibility ids unique for each card in
    // the list.
    val index = LocalPositionCardItemIndex.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both texts take their color from the same status, so the percent is tinted by the
        // amount's sign and not by its own.
        PrexText(
            modifier = Modifier.taid(Accessibility.openPnlValueNo1(index)),
            text = ro.unrealizedPnl,
            color = ro.unrealizedPnlStatus.color(),
            style = PrexTheme.typeScale.titleStrongXS
        )
        PrexText(
            modifier = Modifier.taid(Accessibility.openPnlValueNo2(index)),
            text = ro.unrealizedPnlPercent,
            color = ro.unrealizedPnlStatus.color(),
            style = PrexTheme.typeScale.titleStrongXS
        )
    }
}



//region Preview

@PreviewLightDark
@Composable
private fun Preview_Plus() {
    PositionCardPreviewTheme { PositionCardPnl(ro = PositionCardPnlRO.preview) }
}

@PreviewLightDark
@Composable
private fun Preview_Minus() {
    PositionCardPreviewTheme {
        // copy does not reformat anything, so the preview adds the minus sign to the string by
        // hand and sets MINUS to match it.
        PositionCardPnl(
            ro = PositionCardPnlRO.preview.copy(
                unrealizedPnl = "-${PositionCardPnlRO.preview.unrealizedPnl}",
                unrealizedPnlStatus = PnlStatus.MINUS,
            )
        )
    }
}

//endregion
