/*
 * Turns a launch airdrop's optional position into a `PositionInfoRO` display model and draws it as
 * a card with a gradient border. `positionInfoRO` rounds the margin down to two decimals and
 * derives the position value from that rounded margin times leverage, so both numbers come from
 * the same figure. `PositionInfo` only reads the model. It stacks `Content` (symbol, side and
 * leverage badges, initial margin), a divider, and `Footer` (total value), with fixed spacers
 * between them. An airdrop without a position yields `PositionInfoRO.empty`, which is rendered
 * like any other model.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.closed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.challenge.presentation.launchAirdrop.card.displayStatus
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.theme.PrexTheme
import java.math.RoundingMode

/**
 * A null `position` skips the block and returns `PositionInfoRO.empty`. Otherwise, with
 * `RoundingMode.DOWN` (toward zero), a margin of 12.349 becomes 12.34. With leverage 10 the value
 * is 123.4, shown with zero decimals as "123".
 */
fun LaunchAirdropsVO.LaunchAirdropVO.positionInfoRO(): PositionInfoRO {
    return this.position?.let {
        // The value is computed from the rounded margin, not the raw one, so the footer total
        // agrees with the margin shown above it.
        val editedMargin = it.margin.round(2, RoundingMode.DOWN)
        val positionValue = editedMargin.mul(it.leverage)
        // The side is mapped to `PositionDisplaySide` because the `icon()` and `color()`
        // extensions used by `Content` are defined on that type.
        PositionInfoRO(
            it.id,
            this.icon,
            it.side.getDisplaySide(),
            it.leverage,
            editedMargin.toUsdtAmountString(),
            positionValue.toString(0, RoundingMode.DOWN),
            status = it.status.displayStatus(),
            displayName = this.displayName,
            displayShortName = this.displayShortName,
        )
    } ?: PositionInfoRO.empty
}


/**
 * This `when` is an expression, so it must cover every `PositionSide` case. A new case will not
 * compile until it is mapped here.
 */
private fun PositionSide.getDisplaySide(): PositionDisplaySide {
    return when (this) {
        PositionSide.LONG -> PositionDisplaySide.Long
        PositionSide.SHORT -> PositionDisplaySide.Short
        PositionSide.NONE -> PositionDisplaySide.None
    }
}


/**
 * Every figure is already formatted in `ro`, so this composable and its children only lay out
 * strings and colors and do no arithmetic.
 */
@Composable
fun PositionInfo(
    modifier: Modifier = Modifier,
    ro: PositionInfoRO
) {
    // Modifier order matters here. Padding is applied after the border, so the 12dp horizontal
    // inset sits inside the 2dp gradient stroke. Moving padding before border would draw the
    // stroke inset from the edges.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Transparent, RoundedCornerShape(8.dp))
            .border(
                width = 2.dp,
                brush = Brush.linearGradient(
                    colors = listOf(
                        PrexTheme.color.productPurple,
                        PrexTheme.color.productLightPurple,
                    )
                ),
                shape = RoundedCornerShape(8.dp)
            ).padding(
                horizontal = 12.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // `Content` gets full width itself, because the parent `Column` only sets start alignment.
        Content(modifier = Modifier.fillMaxWidth(), ro = ro)
        Spacer(modifier = Modifier.height(16.dp))
        PrexDivider(
            modifier = Modifier.fillMaxWidth(),
            color = PrexTheme.color.neutral8,
            thickness = 1.dp,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // `Footer` receives only the preformatted value string, not the whole model.
        Footer(positionValue = ro.positionValue)
        Spacer(modifier = Modifier.height(12.dp))
    }
}


@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: PositionInfoRO
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //side, symbol image, leverage
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexAsyncSvgImage(
                model = ro.icon,
                modifier = Modifier.size(28.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
            // The two weights share the width left after the 28dp icon and the 6dp spacer: 30% to
            // the names, 70% to the badges.
            Column(
                modifier = Modifier.weight(0.3f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PrexText(
                    text = ro.displayShortName,
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textStrongS
                )
                Spacer(modifier = Modifier.height(2.dp))
                // The long name may be cut with an ellipsis when it is too wide for its 30% share.
                PrexText(
                    text = ro.displayName,
                    color = PrexTheme.color.neutral3,
                    overflow = TextOverflow.Ellipsis,
                    style = PrexTheme.typeScale.textXXS
                )
            }
            //side, leverage
            Row(
                modifier = Modifier.weight(0.7f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // When `icon()` returns null, the whole side badge is left out, not drawn without
                // an icon.
                val iconRes = ro.side.icon()
                if (iconRes != null) {
                    // `sideColor` colors the badge text, while the icon tint and border call
                    // `ro.side.color()` again.
                    val sideColor = ro.side.color()
                    PrexTextBadge(
                        text = ro.side.name,
                        textStyle = PrexTheme.typeScale.textXXS,
                        textColor = sideColor,
                        content = { textContent ->
                            // the badge text comes first, followed by the side icon
                            textContent()
                            PrexIcon(
                                modifier = Modifier.size(7.dp, 4.38.dp),
                                resId = iconRes,
                                tint = ro.side.color()
                            )
                        },
                        border = BorderStroke(1.dp, ro.side.color())
                    )
                }
                // The spacer is outside the `if`, so the 4dp gap before the leverage badge remains
                // even when no side badge is drawn.
                Spacer(modifier = Modifier.width(4.dp))
                PrexTextBadge(
                    text = ro.leverage.toString() + "x",
                    textStyle = PrexTheme.typeScale.textXXS,
                    textColor = PrexTheme.color.neutral2,
                    border = BorderStroke(1.dp, PrexTheme.color.neutral3)
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        PrexText(
            text = "Initial margin (USDT bonus)",
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularS
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Elevation 0 makes the card a flat rounded panel, used only as a background for the
        // margin string.
        PrexCard(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = PrexTheme.color.neutral5,
            elevation = 0.dp,
            shape = RoundedCornerShape(5.dp),
            contentPadding = PaddingValues(vertical = 4.dp, horizontal = 8.dp),
            contentAlignment = Alignment.Center,
            content = {
                PrexText(
                    text = ro.initialMargin,
                    modifier = Modifier.fillMaxWidth(),
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.titleStrongM,
                )
            }
        )
    }
}


@Composable
private fun Footer(
    modifier: Modifier = Modifier,
    positionValue: String
) {
    // Keyed on `positionValue`, the string is rebuilt only when the value changes. It is a fixed
    // escape-sequence prefix followed by the value, for example "Worth 123 USDT bonus total".
    val text = remember(positionValue) {
        "\uD83D\uDCB0 Worth $positionValue USDT bonus total"
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // `maxLines` set to `Int.MAX_VALUE` lets long text wrap over as many centered lines as it
        // needs instead of being cut off.
        PrexText(
            text = text,
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.textStrongS,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
            maxLines = Int.MAX_VALUE
        )
    }
}
