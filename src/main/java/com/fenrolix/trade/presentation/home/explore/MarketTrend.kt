/*
 * Renders a market trend block: a title, a stacked bar that splits coins into up, unchanged and
 * down shares, and a row of tappable up and down counts. Data arrives as a MarketTrendRO, built
 * from SortedSymbolsMarketTrendVO by ro(), and MarketTrend reads its counts, ratios and flags. The
 * private colour helpers compare upCount with downCount, so the leading side gets its status
 * colour and the other side stays neutral or transparent. Taps on either count group are forwarded
 * to UserAction.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.symbol.SortedSymbolsMarketTrendVO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.categoryDetail.Accessibility

/**
 * Fixes updateInterval at "1", so getTitle shows the one-hour title. up, down and neutral map onto
 * upCount, downCount and zeroCount, and the two flags pass through unchanged.
 */
internal fun SortedSymbolsMarketTrendVO.ro(
    showPlaceholder: Boolean,
    isDummy: Boolean,
) = MarketTrendRO(
    updateInterval = "1",
    upCount = up,
    downCount = down,
    zeroCount = neutral,
    showPlaceholder = showPlaceholder,
    isDummy = isDummy,
)

@Composable
internal fun MarketTrend(
    modifier: Modifier = Modifier,
    ro: MarketTrendRO,
    action: UserAction,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            text = getTitle(ro),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM
        )

        Spacer(Modifier.height(8.dp))

        // The rounded 8dp track paints bgDefaultLevel1 behind every segment. A transparent segment
        // therefore shows as track colour while still taking its share of the width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(RoundedCornerShape(50))
                .background(PrexTheme.fdsColor.bgDefaultLevel1),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            // A minimumRatio of 0 drops the segment only when its ratio is zero or below. This
            // also keeps weight() from receiving a non-positive value.
            CountRatioBar(
                ratio = ro.upRatio,
                color = getUpBarColor(ro),
                minimumRatio = 0f
            )

            // The neutral segment is drawn only above 3%. For example, a zeroRatio of 0.02 is
            // omitted, the other segments share the width, and no 1dp gap is left for it.
            CountRatioBar(
                ratio = ro.zeroRatio,
                color = PrexTheme.color.neutral2,
                minimumRatio = 0.03f
            )

            CountRatioBar(
                ratio = ro.downRatio,
                color = getDownBarColor(ro),
                minimumRatio = 0f
            )
        }

        Spacer(Modifier.height(8.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier.singleClickable { action.onUpMarketTrendClicked() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexIcon(
                    modifier = Modifier.size(16.dp),
                    resId = R.drawable.ic_trending_up,
                    contentDescription = null,
                    tint = getUpContentColor(ro)
                )
                Spacer(Modifier.width(2.dp))
                // Dummy data shows a dash instead of the count. The placeholder modifier follows
                // showPlaceholder independently of isDummy.
                PrexText(
                    text = if (!ro.isDummy) ro.upCount.toString() else "-",
                    modifier = Modifier.prexPlaceholder(ro.showPlaceholder),
                    color = getUpContentColor(ro),
                    style = PrexTheme.typeScale.textRegularM
                )
                Spacer(Modifier.width(2.dp))
                PrexText(
                    text = "Coins are up",
                    color = getUpContentColor(ro),
                    style = PrexTheme.typeScale.textRegularM
                )
            }

            // The weighted spacer absorbs the free width, pushing the down group to the end of the
            // row.
            Spacer(Modifier.weight(1f))

            Row(
                modifier = Modifier.singleClickable { action.onDownMarketTrendClicked() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexText(
                    text = if (!ro.isDummy) ro.downCount.toString() else "-",
                    modifier = Modifier.prexPlaceholder(ro.showPlaceholder),
                    color = getDownContentColor(ro),
                    style = PrexTheme.typeScale.textRegularM
                )
                Spacer(Modifier.width(2.dp))
                PrexText(
                    text = "Coins are down",
                    modifier = Modifier.taid(Accessibility.symbolsLosersValue),
                    color = getDownContentColor(ro),
                    style = PrexTheme.typeScale.textRegularM
                )
                Spacer(Modifier.width(2.dp))
                PrexIcon(
                    modifier = Modifier.size(16.dp),
                    resId = R.drawable.ic_trending_down,
                    contentDescription = null,
                    tint = getDownContentColor(ro)
                )
            }
        }
    }
}

/**
 * The segment's width is its ratio relative to the sum of the weights drawn in the same row, not
 * relative to the full row. For example, ratios 0.6 and 0.3 with the neutral segment hidden give
 * two thirds and one third of the space left after the gap.
 */
@Composable
private fun RowScope.CountRatioBar(ratio: Float, color: Color, minimumRatio: Float) {
    if (ratio > minimumRatio) {
        Box(
            modifier = Modifier
                .weight(ratio)
                .fillMaxHeight()
                .clip(RoundedCornerShape(50))
                .background(color)
        )
    }
}

/**
 * Cached per updateInterval. An empty interval drops the suffix, while "1" yields "Market trend
 * (1h)".
 */
@Composable
private fun getTitle(ro: MarketTrendRO) =
    remember(ro.updateInterval) {
        if (ro.updateInterval.isEmpty()) {
            "Market trend"
        } else {
            "Market trend (${ro.updateInterval}h)"
        }
    }

/**
 * The up segment is green only when up is at least down and nonzero. On a tie such as 5 and 5 both
 * sides take their status colour, and at 0 and 0 both stay transparent.
 */
@Composable
private fun getUpBarColor(ro: MarketTrendRO) =
    if (ro.upCount >= ro.downCount && ro.upCount > 0) PrexTheme.color.productBuyGreen else Color.Transparent

/**
 * Same rule as getUpBarColor, falling back to the level-2 content colour when up is behind or
 * zero.
 */
@Composable
private fun getUpContentColor(ro: MarketTrendRO) =
    if (ro.upCount >= ro.downCount && ro.upCount > 0) PrexTheme.fdsColor.contentStatePositive
    else PrexTheme.fdsColor.contentDefaultLevel2

/**
 * Mirror of the up rule: down also wins ties, so equal nonzero counts colour both segments.
 */
@Composable
private fun getDownBarColor(ro: MarketTrendRO) =
    if (ro.downCount >= ro.upCount && ro.downCount > 0) PrexTheme.fdsColor.contentStateNegative else Color.Transparent

/**
 * Same rule as getDownBarColor, so the label and icon colours stay in step with the down segment.
 */
@Composable
private fun getDownContentColor(ro: MarketTrendRO) =
    if (ro.downCount >= ro.upCount && ro.downCount > 0) PrexTheme.fdsColor.contentStateNegative
    else PrexTheme.fdsColor.contentDefaultLevel2
