/*
 * Builds the header row of a position card. An extension function turns a PositionItemVO into a
 * PositionCardInfoRO of ready-to-show strings, and PositionCardInfo lays those strings out. The
 * left side shows the size and the instrument short name, and the right side shows a side badge
 * and a leverage badge. Both child composables read LocalPositionCardItemIndex so that each
 * element gets an accessibility id tied to the card's slot in the list.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.position.side
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.displayName
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.positionSide
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Size is formatted to the instrument's qtyPrecision, with no comma and no padded zeros. Leverage
 * depends on configVO.effectiveLeverageEnabled: when it is set, the effective leverage is shown
 * with one decimal and a comma allowed; otherwise the plain initLeverage is used.
 */
fun PositionItemVO.positionCardInfoRO(): PositionCardInfoRO {
    return PositionCardInfoRO(
        side = positionVO.side().positionSide(),
        size = qtyInBaseCurrency.toString(decimals = instrumentVO.qtyPrecision, useComma = false, padZeros = false),
        displayShortName = instrumentVO.displayShortName,
        leverage = if (configVO.effectiveLeverageEnabled) positionVO.effectiveLeverage.toString(
            decimals = 1,
            useComma = true,
            padZeros = false
        ) else positionVO.initLeverage.toString()
    )
}

@Composable
internal fun PositionCardInfo(
    modifier: Modifier = Modifier,
    ro: PositionCardInfoRO
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight with fill = false lets the size block shrink to the space the badges leave,
        // so a long name is cut short instead of pushing the badges off the row.
        PositionSizeInfo(
            size = ro.size,
            displayShortName = ro.displayShortName,
            modifier = Modifier.weight(1f, fill = false)
        )
        PositionBadges(
            side = ro.side,
            leverage = ro.leverage
        )
    }
}

@Composable
private fun PositionSizeInfo(
    modifier: Modifier = Modifier,
    size: String,
    displayShortName: String
) {
    // The card's list index comes from a composition local, so this only gets a meaningful value
    // inside a provider such as the position list.
    val index = LocalPositionCardItemIndex.current
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
        PrexText(
            text = size,
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            modifier = Modifier.taid(
                Accessibility.openQuantityValue(index)
            )
        )
        // The name is weighted inside the inner row, so it takes only the width left after the
        // size text and ends in an ellipsis when that is too narrow.
        PrexText(
            text = displayShortName,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .weight(1f, fill = false)
                .taid(
                    Accessibility.openTickerNo2(
                        index = index,
                        ticker = displayShortName
                    )
                )
        )
    }
}

@Composable
private fun PositionBadges(
    modifier: Modifier = Modifier,
    side: PositionDisplaySide,
    leverage: String
) {
    // The same list index is used here so that the badge ids line up with the size ids of the same
    // card.
    val index = LocalPositionCardItemIndex.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The side badge is drawn only when the side maps to an icon. When icon() returns null, no
        // side badge appears at all, and the badge text is not shown either.
        side.icon()?.let {
            PrexTextBadge(
                modifier = Modifier.taid(
                    Accessibility.openMarkPositionType(index, side)
                ),
                text = side.displayName(),
                textStyle = PrexTheme.typeScale.textRegularXS,
                textColor = side.color(),
                border = BorderStroke(1.dp, side.color()),
                contentPadding = PaddingValues(start = 10.dp, top = 2.dp, end = 8.dp, bottom = 3.dp),
                content = { badgeText ->
                    // Badge text first, then the side icon after it
                    badgeText()
                    PrexIcon(
                        modifier = Modifier
                            .width(7.dp)
                            .height(4.38.dp),
                        resId = it,
                        tint = side.color()
                    )
                }
            )
        }
        // An empty leverage string hides the leverage badge completely.
        if (leverage.isNotEmpty()) {
            PrexTextBadge(
                modifier = Modifier.taid(Accessibility.openLvgValue(index)),
                text = remember(leverage) { "${leverage}x" },
                textStyle = PrexTheme.typeScale.textRegularXS,
                textColor = PrexTheme.fdsColor.contentDefaultLevel2,
                border = BorderStroke(1.dp, PrexTheme.fdsColor.borderDefaultLevel3),
                contentPadding = PaddingValues(start = 10.dp, top = 2.dp, end = 8.dp, bottom = 3.dp)
            )
        }
    }
}

/**
 * Renders the row with sample data: a Short side, "10 BTC" as the size, and leverage "2", which
 * shows as a "2x" badge.
 */
@Composable
private fun Preview() {
    PositionCardPreviewTheme {
        PositionCardInfo(
            modifier = Modifier.padding(16.dp),
            ro = PositionCardInfoRO(
                side = PositionDisplaySide.Short,
                size = "10 BTC",
                displayShortName = "BTCUSDT",
                leverage = "2"
            )
        )
    }
}
