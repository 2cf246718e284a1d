/*
 * Builds the category detail page's two summary panels from a CategoryDetailPageVO. The extension
 * functions map the page VO into render objects, SymbolsInfoRO and MarketCapInfoRO, and the
 * SymbolsInfo and MarketCapInfo composables then draw them. SymbolsInfo draws a rounded bar split
 * into gainer, neutral and loser segments by the RO's ratios, with count labels below it.
 * MarketCapInfo shows a formatted market cap next to the 24h average price change, which is
 * tinted, and sometimes given an icon, according to its status. The mappers do the formatting and
 * the composables only read the finished RO.
 */
package com.fenrolix.trade.presentation.categoryDetail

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.priceChangeStatus
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.entities.CategoryDetailPageVO

/**
 * Only the three counts are passed in; the bar's gainer, neutral and loser ratios are read from
 * SymbolsInfoRO properties and are not set here.
 */
internal fun CategoryDetailPageVO.symbolsInfoRO(): SymbolsInfoRO {
    return SymbolsInfoRO(
        gainerCount = gainerCount,
        loserCount = loserCount,
        neutralCount = neutralCount,
    )
}

@Composable
internal fun SymbolsInfo(
    modifier: Modifier = Modifier,
    ro: SymbolsInfoRO,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            "Symbols",
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(Modifier.height(8.dp))
        // The clip rounds the ends of the whole bar, not each segment, so only the outermost drawn
        // segments show rounded corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(RoundedCornerShape(50)),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The call order fixes the layout from left to right as green, grey, red. Weights are
            // relative among the drawn segments, so ratios 0.5, 0.25 and 0.25 give half, a quarter
            // and a quarter of the width.
            CountRatioBar(ratio = ro.gainerRatio, color = PrexTheme.color.productBuyGreen)
            CountRatioBar(ratio = ro.neutralRatio, color = PrexTheme.color.neutral2)
            CountRatioBar(ratio = ro.loserRatio, color = PrexTheme.color.productSellRed)
        }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            PrexText(
                text = "${ro.gainerCount} Gainers",
                modifier = Modifier.taid(Accessibility.symbolsGainersValue),
                color = PrexTheme.color.productBuyGreen,
                style = PrexTheme.typeScale.textRegularS,
            )
            // Weighted spacers push the gainers label to the left edge and the losers label to the
            // right edge. When the neutral label is present, two equal spacers centre it between
            // them.
            Spacer(Modifier.weight(1f))
            // The neutral label is hidden when its count is zero, while the gainers and losers
            // labels always show, even at zero.
            if (ro.neutralCount != 0) {
                PrexText(
                    text = "${ro.neutralCount} Neutral",
                    color = PrexTheme.color.neutral2,
                    style = PrexTheme.typeScale.textRegularS,
                )
                Spacer(Modifier.weight(1f))
            }
            PrexText(
                text = "${ro.loserCount} Losers",
                modifier = Modifier.taid(Accessibility.symbolsLosersValue),
                color = PrexTheme.color.productSellRed,
                style = PrexTheme.typeScale.textRegularS,
            )
        }
    }
}

/**
 * Fills a share of the parent Row in proportion to ratio, relative to the other weighted children.
 */
@Composable
private fun RowScope.CountRatioBar(
    ratio: Float,
    color: Color,
) {
    // Compose's weight modifier requires a value greater than zero, so a zero or negative ratio
    // draws nothing instead of failing.
    if (ratio > 0f)
        Box(
            modifier = Modifier
                .weight(ratio)
                .fillMaxHeight()
                .background(color)
        )
}

/**
 * The percent text and the status both come from the same avgPriceChangePct24h value, so the shown
 * number and its colour and icon always agree. The market cap is abbreviated with a unit suffix.
 */
internal fun CategoryDetailPageVO.marketCapInfoRO(): MarketCapInfoRO {
    val marketCap = categoryDetailVO.marketCap.toUsdtAmountString(
        suffix = PrexNumberUnit.Abbreviation,
    )
    val avgPriceChange = categoryDetailVO.avgPriceChangePct24h.toPercentString()
    val avgPriceChangeStatus = categoryDetailVO.avgPriceChangePct24h.priceChangeStatus()
    return MarketCapInfoRO(
        marketCap = marketCap,
        avgPriceChange = avgPriceChange,
        avgPriceChangStatus = avgPriceChangeStatus,
    )
}

@Composable
internal fun MarketCapInfo(
    modifier: Modifier = Modifier,
    ro: MarketCapInfoRO,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            "Market Cap",
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            PrexText(
                text = ro.marketCap,
                modifier = Modifier.taid(Accessibility.marketCapValueNo1),
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textRegularM,
            )
            Spacer(Modifier.width(8.dp))
            // The colour is computed once and shared by the icon tint and the percent text, so
            // both always match.
            val color = ro.avgPriceChangStatus.color()
            // No icon is shown when the status has none
            ro.avgPriceChangStatus.icon()?.let { res ->
                PrexIcon(
                    modifier = Modifier.size(16.dp),
                    resId = res,
                    tint = color,
                )
            }
            PrexText(
                text = ro.avgPriceChange,
                modifier = Modifier.taid(Accessibility.marketCapValueNo2),
                color = color,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
    }
}
