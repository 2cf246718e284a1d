/*
 * Turns a winner record plus its instrument into a BannerItemRO and draws it as one bordered card
 * row. The row holds the symbol icon, the nickname followed by a fixed "just gained" string, the
 * signed pnl, and a pill badge naming the position side. The side's color is looked up once and
 * shared by the pnl text, the badge border, the side label and the icon. The Accessibility
 * constants tag the nickname, pnl and side label texts.
 */
package com.fenrolix.trade.presentation.component.fomo

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.common.utils.toAbsPnlString
import com.fenrolix.android.entities.earn.WinnerItemVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.displayName
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.positionSide
import com.fenrolix.core.ext.sign
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Only the instrument's icon is read from instrumentVO, and every other field comes from the
 * winner record.
 */
fun WinnerItemVO.bannerItemRO(instrumentVO: InstrumentVO): BannerItemRO {
    // The pnl string from toAbsPnlString and the pnl status are stored as separate fields, and
    // pnlComposedText later puts the status sign in front of the string.
    val absPnl = pnl.toAbsPnlString()
    val pnlStatus = pnl.pnlStatus()
    // The local side shadows the receiver's side, so the initializer reads the receiver's property
    // because the local does not exist yet.
    val side = side.positionSide()
    val icon = instrumentVO.icon
    return BannerItemRO(
        icon = icon,
        nickname = nickname,
        pnl = absPnl,
        pnlStatus = pnlStatus,
        side = side,

    )
}

/**
 * The caller chooses the outer shape, while the padding, background and border are fixed here.
 */
@Composable
fun BannerItem(modifier: Modifier = Modifier, ro: BannerItemRO, shape: Shape) {
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        border = BorderStroke(1.dp, PrexTheme.fdsColor.borderDefaultLevel1),
        shape = shape,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SymbolImage(Modifier.size(24.dp), ro.icon)
            // Weighted to take the width left after the icon, pnl text and badge, which keep their
            // natural sizes.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                // Also weighted, so a long nickname is cut to one line with an ellipsis instead of
                // pushing the fixed text out of the row.
                PrexText(
                    modifier = Modifier
                        .weight(1f)
                        .taid(Accessibility.RecentTopGainersTicker),
                    text = ro.nickname,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                PrexText(
                    text = stringResource(R.string.earn_just_gained),
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularM,
                )
            }

            // Read once so that the pnl text, badge border, side label and icon tint all use the
            // same color.
            val positionSideColor = ro.side.color()
            PrexText(
                modifier = Modifier.taid(Accessibility.RecentTopGainersFluctuation),
                text = pnlComposedText(ro),
                color = positionSideColor,
                style = PrexTheme.typeScale.monospaceTextRegularM
            )
            // RoundedCornerShape(50) rounds each corner by 50 percent of the size, which gives a
            // pill outline.
            PrexCard(
                backgroundColor = Color.Transparent,
                border = BorderStroke(1.dp, positionSideColor),
                shape = RoundedCornerShape(50),
                contentPadding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PrexText(
                        modifier = Modifier.taid(Accessibility.RecentTopGainersPurchaseType),
                        text = ro.side.displayName(),
                        style = PrexTheme.typeScale.textRegularXS,
                        color = positionSideColor,
                    )
                    val icon = ro.side.icon()
                    // When icon() returns null for a side, the badge shows only the label.
                    if(icon != null) {
                        PrexIcon(
                            modifier = Modifier.size(10.dp),
                            resId = icon,
                            tint = positionSideColor,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Marked Composable only because it calls remember, so it can only be called from composition.
 */
@Composable
private fun pnlComposedText(ro: BannerItemRO): String {
    // Recomputed only when ro.pnl or ro.pnlStatus changes.
    return remember(ro.pnl, ro.pnlStatus) {
        // For example, a sign of "+" and a pnl of "12.34" give "+12.34", with no space between
        // them.
        ro.pnlStatus.sign() + ro.pnl
    }
}
