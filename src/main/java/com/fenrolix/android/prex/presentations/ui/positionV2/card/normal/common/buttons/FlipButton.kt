/*
 * Draws the flip button on a position card and builds the PositionCardFlipButtonRO it reads from a
 * PositionItemVO. The mapper takes the side, the flip combo count and the trading-block flag. The
 * composable labels itself with the opposite side and shows a combo badge when the count is
 * positive. While trading is blocked it turns off clicks and changes the text color. A preview
 * shows an active button and a paused one side by side.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.displayName
import com.fenrolix.core.ext.flip
import com.fenrolix.core.ext.positionSide
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * The side comes from the position's side, the combo from flipComboCount, and the paused flag from
 * the swap's funding-time trading block.
 */
fun PositionItemVO.positionCardFlipButtonRO(): PositionCardFlipButtonRO {
    return PositionCardFlipButtonRO(
        side = positionVO.side().positionSide(),
        combo = positionVO.flipComboCount,
        isTradingPaused = pSwapVO.fundingTimeBlocking.isTradingBlock,
    )
}

@Composable
fun PositionCardFlipButton(
    modifier: Modifier = Modifier,
    ro: PositionCardFlipButtonRO,
    onClick: () -> Unit,
) {
    // The item index comes from the enclosing list's composition local and is used only in the
    // accessibility tag below.
    val indexInList = LocalPositionCardItemIndex.current
    val flipToSide = flipSideText(ro)
    // This is recomputed only when ro.side changes, and it chooses which flip label string to
    // show.
    val flippedSide = remember(ro.side) {
        ro.side.flip()
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(32.dp)
            .border(1.dp, PrexTheme.fdsColor.borderDefaultLevel2, RoundedCornerShape(5.dp))
            .padding(horizontal = 8.dp)
            .singleClickable(enabled = !ro.isTradingPaused, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexText(
            text = when (flippedSide) {
                PositionDisplaySide.Long -> stringResource(R.string.Assets_r250401_Flip_to_long)
                PositionDisplaySide.Short -> stringResource(R.string.Assets_r250401_Flip_to_short)
                PositionDisplaySide.None -> ""
            },
            modifier = Modifier
                .weight(1f, false)
                .taid(
                    Accessibility.openFlipTo(indexInList, flipToSide),
                ),
            color = buttonTextColor(ro),
            style = PrexTheme.typeScale.textStrongS,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The badge shows only for a positive combo: combo 11 fills the count string with "11",
        // while 0 shows no badge.
        if (ro.combo > 0) {
            PrexTextBadge(
                text = stringResource(R.string.Assets_r250401_Count_combo, ro.combo.toString()),
                textColor = Color(0xFF2B2B2B),
                border = BorderStroke(1.dp, Color(0xFF2B2B2B)),
            )
        }
    }
}

@Composable
private fun flipSideText(ro: PositionCardFlipButtonRO): String {
    // This is keyed on ro.side, so the flipped side's display name is lowercased once per side
    // change. The result feeds the tag built by Accessibility.openFlipTo.
    return remember(ro.side) {
        ro.side.flip().displayName().lowercase()
    }
}

@Composable
private fun buttonTextColor(ro: PositionCardFlipButtonRO): Color {
    return if (ro.isTradingPaused) {
        PrexTheme.fdsColor.contentDefaultLevel1
    } else {
        PrexTheme.fdsColor.contentAccentInfo
    }
}

@Preview
@Composable
private fun Preview() {
    // Shows an active Short button and a paused Long button, both with combo 11, splitting the row
    // width equally.
    PositionCardPreviewTheme {
        Row(
            modifier = Modifier.padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Box(modifier = Modifier.weight(1f)) {
                PositionCardFlipButton(
                    ro = PositionCardFlipButtonRO(
                        side = PositionDisplaySide.Short,
                        combo = 11,
                        isTradingPaused = false,
                    ),
                    onClick = {},
                )
            }
            Box(modifier = Modifier.weight(1f)) {
                PositionCardFlipButton(
                    ro = PositionCardFlipButtonRO(
                        side = PositionDisplaySide.Long,
                        combo = 11,
                        isTradingPaused = true,
                    ),
                    onClick = {},
                )
            }
        }
    }
}
