/*
 * Draws a portfolio summary card with Jetpack Compose: a header with the title and the USDT and
 * approximate USD totals, an unrealized PnL row, and a collapsible list of detail rows.
 * AssetsPortfolio reads every value from one AssetsPortfolioRO and passes the fields down to the
 * private composables. It keeps no expanded state of its own. The header reports the negated
 * shouldOpenPortfolioDetails through onExpandChange, and the chevron and detail panel only change
 * once the caller passes back a portfolio with the new value. showPlaceholder controls the
 * placeholder look of the header rows.
 */
package com.fenrolix.android.prex.presentations.ui.asset.home.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.asset.components.ChevronRightIcon
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Stateless header. The chevron angle and the value sent on a tap both come only from
 * shouldOpenPortfolioDetails, and showEmptyContent masks the title, amount row and USD row with
 * placeholders.
 */
@Composable
fun AssetsPortfolioHeader(
    title: String,
    trailingContent: @Composable (() -> Unit)? = null,
    totalAssetsInUsdtText: String,
    totalAssetsInUsdText: String,
    shouldOpenPortfolioDetails: Boolean,
    showEmptyContent: Boolean,
    onClickInfo: (() -> Unit)?,
    onExpandChange: (Boolean) -> Unit,
) {
    Column(horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.thenIf(onClickInfo != null) {
                Modifier.singleClickable { onClickInfo?.invoke() }
            },
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = title,
                modifier = Modifier
                    .prexPlaceholder(visible = showEmptyContent),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                textAlign = TextAlign.Start,
                style = PrexTheme.typeScale.textRegularL,
            )

            // The info icon follows the same null check as the click handler, so the icon appears
            // exactly when the row reacts to taps.
            if (onClickInfo != null) {
                PrexIcon(
                    modifier = Modifier.size(16.dp),
                    resId = R.drawable.ic_info,
                    tint = PrexTheme.fdsColor.contentDefaultLevel3,
                )
            }
            // The caller's slot is placed after the title and icon, 4.dp apart from them like the
            // other children of this row.
            if (trailingContent != null) {
                trailingContent()
            }
        }

        Spacer(modifier = Modifier.height(2.dp))
        // The whole amount row acts as the toggle, not just the chevron. With
        // shouldOpenPortfolioDetails false, a tap calls onExpandChange(true), and nothing moves
        // until the caller feeds that value back.
        Row(
            modifier = Modifier
                .singleClickable { onExpandChange(!shouldOpenPortfolioDetails) }
                .prexPlaceholder(visible = showEmptyContent),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Bottom alignment sets the smaller "USDT" label level with the bottom edge of the
            // larger monospace amount.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                PrexText(
                    text = totalAssetsInUsdtText,
                    style = PrexTheme.typeScale.monospaceTitleStrongM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
                Spacer(modifier = Modifier.width(4.dp))
                PrexText(
                    text = "USDT",
                    style = PrexTheme.typeScale.titleStrongXS,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
            }

            // The weighted spacer takes all leftover width, which pushes the chevron badge to the
            // far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Moves between 0 and 180 degrees over 300 ms, so the down chevron points up while the
            // details are open. If the state flips again mid-animation, the rotation starts from
            // its current angle.
            val rotationAngle by animateFloatAsState(
              targetValue = if (shouldOpenPortfolioDetails) 180f else 0f,
              animationSpec = tween(durationMillis = 300),
              label = "expandIconAngle",
            )
            // A 24.dp circle holds a centered 16.dp icon, which leaves a 4.dp ring of tinted
            // background on each side.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(
                        color = PrexTheme.fdsColor.bgAccentSecondaryTint,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center,
            ) {
                PrexIcon(
                    modifier = Modifier
                        .size(16.dp)
                        .rotate(rotationAngle),
                    resId = R.drawable.ic_chevron_down_fill,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1,
                )
            }
        }

        Spacer(modifier = Modifier.height(4.dp))
        // Secondary line showing the USD total with a fixed "≈" prefix, in a smaller monospace
        // style than the USDT amount.
        Row(
            modifier = Modifier
                .prexPlaceholder(visible = showEmptyContent),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            PrexText(
                text = "≈",
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.monospaceTextRegularS,
            )

            PrexText(
                text = totalAssetsInUsdText,
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.monospaceTextRegularS,
            )
        }
    }
}

/**
 * Public entry point. It maps AssetsPortfolioRO fields onto the header, the PnL row and the detail
 * panel, adds 16.dp horizontal padding, and forwards all three callbacks unchanged.
 */
@Composable
fun AssetsPortfolio(
    portfolio: AssetsPortfolioRO,
    trailingContent: @Composable (() -> Unit)? = null,
    onClickInfo: (() -> Unit)? = null,
    onExpandChange: (Boolean) -> Unit,
    onUnrealizedPnlClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Top
        AssetsPortfolioHeader(
            title = portfolio.title,
            trailingContent = trailingContent,
            totalAssetsInUsdtText = portfolio.totalAssetsInUsdtText,
            totalAssetsInUsdText = portfolio.totalAssetsInUsdText,
            shouldOpenPortfolioDetails = portfolio.shouldOpenPortfolioDetails,
            showEmptyContent = portfolio.showPlaceholder,
            onClickInfo = onClickInfo,
            onExpandChange = onExpandChange,
        )

        // Middle
        Spacer(modifier = Modifier.height(10.dp))
        // Unlike the header, this row has no placeholder, so it shows its texts even while
        // portfolio.showPlaceholder is true.
        AssetsPortfolioUnrealizedPnl(
            status = portfolio.totalUnrealizedPnlStatus,
            totalUnrealizedPnlText = portfolio.totalUnrealizedPnlText,
            totalUnrealizedPnlPercentText = portfolio.totalUnrealizedPnlPercentText,
            onUnrealizedPnlClick = { onUnrealizedPnlClick() },
        )

        // Bottom
        AnimatedVisibility(
            visible = portfolio.shouldOpenPortfolioDetails,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            // The 20.dp spacer sits inside the animated content, so the gap grows and shrinks with
            // the panel instead of staying behind when it is collapsed.
            Column(
                horizontalAlignment = Alignment.Start,
            ){
                Spacer(modifier = Modifier.height(20.dp))
                PortfolioDetailBox(
                    items = portfolio.detailItems,
                )
            }
        }
    }
}

/**
 * Tapping anywhere in the row, including the label and the chevron, calls onUnrealizedPnlClick
 * once through singleClickable.
 */
@Composable
private fun AssetsPortfolioUnrealizedPnl(
    status: PnlStatus,
    totalUnrealizedPnlText: String,
    totalUnrealizedPnlPercentText: String,
    onUnrealizedPnlClick: () -> Unit,
) {
    Row(
        modifier = Modifier.singleClickable {
            onUnrealizedPnlClick()
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Leading icon at 18.dp, followed by 8.dp of space before the localized label.
        PrexIcon(
            modifier = Modifier.size(18.dp),
            resId = R.drawable.ic_switch_account,
            tint = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        Spacer(modifier = Modifier.width(8.dp))
        PrexText(
            text = stringResource(id = R.string.Assets_r250401_Unrealized_pnl),
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Joins the amount and the percentage into one string: "12.50" and "3.1%" become "12.50
        // (3.1%)". The color comes from the status through its color() extension.
        PrexText(
            text = "$totalUnrealizedPnlText ($totalUnrealizedPnlPercentText)",
            color = status.color(),
            style = PrexTheme.typeScale.monospaceTextStrongM,
        )

        ChevronRightIcon()
    }
}

/**
 * Lays out one row per item in list order, 8.dp apart, on a rounded level-1 background. An empty
 * list still draws the box, which is 16.dp tall from its vertical padding alone.
 */
@Composable
private fun PortfolioDetailBox(
    items: List<AssetsPortfolioRO.DetailItem>,
) {
    Column(
        modifier = Modifier
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel1,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Items have no keys, so each row is identified by its position in the list.
        items.forEach { item ->
            PortfolioDetailItem(item = item)
        }
    }
}

@Composable
private fun PortfolioDetailItem(
    item: AssetsPortfolioRO.DetailItem,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is limited to one line, while the value has no line limit.
        PrexText(
            text = item.title,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularS,
            maxLines = 1,
        )
        // The weighted spacer pushes the value to the right edge, however wide the title is.
        Spacer(modifier = Modifier.weight(1f))
        // An item with a null color falls back to the default level-4 content color.
        PrexText(
            text = item.value,
            color = item.color ?: PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.monospaceTextRegularM,
        )
    }
}
