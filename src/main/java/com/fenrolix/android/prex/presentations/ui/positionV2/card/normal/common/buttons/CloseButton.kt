/*
 * Builds the close button for a position card, from a position item's data through to the drawn
 * control. The extension function reduces the item to a render object holding one flag: whether
 * funding-time blocking halts trading. The composable reads that flag to turn clicks off and to
 * pick the label colour. It reads the card's list index from a composition local to build the
 * accessibility id.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * The paused flag comes only from the swap's funding-time blocking state.
 */
fun PositionItemVO.positionCardCloseButtonRO(): PositionCardCloseButtonRO {
    return PositionCardCloseButtonRO(
        isTradingPaused = pSwapVO.fundingTimeBlocking.isTradingBlock
    )
}

@Composable
fun PositionCardCloseButton(
    modifier: Modifier = Modifier,
    ro: PositionCardCloseButtonRO,
    onClick: () -> Unit,
) {
    // Read from a composition local, so each card's accessibility id from
    // Accessibility.openOpenClose depends on the index an enclosing list provides.
    val index = LocalPositionCardItemIndex.current

    // Clicks are disabled while trading is paused
    val buttonModifier = modifier
        .fillMaxWidth()
        .height(32.dp)
        .border(
            width = 1.dp,
            color = PrexTheme.fdsColor.borderDefaultLevel2,
            shape = RoundedCornerShape(5.dp)
        )
        .padding(horizontal = 8.dp)
        .singleClickable(
            enabled = !ro.isTradingPaused,
            onClick = onClick
        )
        .taid(Accessibility.openOpenClose(index))

    Row(
        modifier = buttonModifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colour swaps on the same flag that disables clicks, so the label also shows the
        // paused state.
        val contentColor = when {
            ro.isTradingPaused -> PrexTheme.fdsColor.contentDefaultLevel1
            else -> PrexTheme.fdsColor.contentDefaultLevel4
        }

        // One line with an ellipsis keeps a long label from growing past the fixed 32dp height.
        PrexText(
            text = stringResource(R.string.Reward_hub_r250213_Close),
            color = contentColor,
            style = PrexTheme.typeScale.textStrongS,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
