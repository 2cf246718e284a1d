/*
 * Turns a SymbolListItemVO into a SymbolCarouselItemRO and lays out one carousel card. The mapper
 * blanks every numeric field for dummy items. SymbolCarouselItem draws the card's background and
 * padding and hands its content lambda a SymbolCarouselItemScope. Header and Content are
 * extensions on that scope. Each uses the selection type to pick which sub-composable draws the
 * card.
 */
package com.fenrolix.trade.presentation.component.carousel.symbolItem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.getStringWithPlusSign
import com.fenrolix.core.ext.PriceChangeStatus
import com.fenrolix.core.ext.priceChangeStatus
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.entities.SymbolListItemVO
import java.math.RoundingMode

/**
 * Dummy items get "-" for every formatted number and ZERO for both statuses, so placeholders never
 * show real or zero values.
 */
fun SymbolListItemVO.carouselItemRO(
    selectionType: SelectionType,
    priceChangeTimeFrame: PriceChangeTimeFrame,
): SymbolCarouselItemRO {
    // The funding-rate sign sets changeStatus, and a rate exactly equal to zero also falls to
    // ZERO.
    val changeStatus = when {
        isDummy.not() && fundingRate > PrexNumber.ZERO -> PnlStatus.PLUS
        isDummy.not() && fundingRate < PrexNumber.ZERO -> PnlStatus.MINUS
        else -> PnlStatus.ZERO
    }

    // For example, an interval of 8 becomes "8h", while 0 or a negative interval yields an empty
    // string rather than "0h".
    val fundingIntervalText: String = fundingIntervalHour.takeIf { it > 0 }?.let {
        "${it}h"
    }.orEmpty()

    // Only TopMovers honours the chosen time frame: FiveMinutes uses the 5m change and OneHour the
    // 1h change. Any other frame, and every other selection type, falls back to the 24h change.
    val priceChange = when (selectionType) {
        SelectionType.TopMovers ->
            when (priceChangeTimeFrame) {
                PriceChangeTimeFrame.FiveMinutes -> priceChange5m
                PriceChangeTimeFrame.OneHour -> priceChange1h
                else -> priceChange24h
            }

        else -> priceChange24h
    }

    // The arguments are positional, so their order must match the SymbolCarouselItemRO constructor
    // parameter for parameter.
    return SymbolCarouselItemRO(
        displayShortName,
        displayName,
        priceChange.takeIf { isDummy.not() }?.priceChangeStatus() ?: PriceChangeStatus.ZERO,
        priceChange.takeIf { isDummy.not() }?.getStringWithPlusSign(
            decimals = 2,
            mode = RoundingMode.DOWN,
            unit = PrexNumberUnit.Percent,
        ) ?: "-",
        turnover.takeIf { isDummy.not() }?.getStringWithPlusSign(
            decimals = 2,
            unit = PrexNumberUnit.Abbreviation,
        ) ?: "-",
        changeStatus,
        fundingRate.takeIf { isDummy.not() }?.let {
            // The rate is scaled by 100 before percent formatting, with four decimals rounded
            // down. The leading minus is then stripped, so the sign is carried only by
            // changeStatus. For example, -0.0001 becomes -0.01 before formatting and is shown
            // unsigned.
            it.mul(100).toPercentString(
                precision = 4,
                rounding = RoundingMode.DOWN,
            ).removePrefix("-")
        } ?: "-",
        fundingIntervalText,
        hasCompetition,
        false,
        carouselSymbolInfoRO(),
    )
}

@Composable
internal fun SymbolCarouselItem(
    modifier: Modifier = Modifier,
    content: @Composable SymbolCarouselItemScope.() -> Unit
) {
    Column(
        modifier = modifier
            .background(color = PrexTheme.color.neutral5)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // remember keeps one scope object across recompositions instead of allocating a new
        // wrapper around the ColumnScope each time.
        val scope = remember { SymbolCarouselItemScope(this) }
        scope.content()
    }
}

@Composable
internal fun SymbolCarouselItemScope.Header(
    modifier: Modifier = Modifier,
    selectionType: SelectionType,
    carouselSymbolInfoRO: SymbolInfoRO,
) {
    // The eight list-style types share the plain SymbolInfo header, and HighVolume and
    // HighFundingRates get dedicated headers.
    when (selectionType) {
        SelectionType.OpenPositions,
        SelectionType.OpenHoldings,
        SelectionType.Favorites,
        SelectionType.NewListings,
        SelectionType.TopMovers,
        SelectionType.All,
        SelectionType.FrequentlyTraded,
        SelectionType.HotTradingPairs,
        -> SymbolInfo(modifier = modifier, ro = carouselSymbolInfoRO)
        SelectionType.HighVolume -> VolumeHeader(
            modifier = modifier,
            ro = carouselSymbolInfoRO
        )

        SelectionType.HighFundingRates -> FundingRateHeader(
            modifier = modifier,
            ro = carouselSymbolInfoRO
        )
        // Categories cards render no header at all.
        SelectionType.Categories -> Unit
    }
}

@Composable
internal fun SymbolCarouselItemScope.Content(
    modifier: Modifier = Modifier,
    selectionType: SelectionType,
    viewParam: SymbolCarouselItemRO,
) {
    // The mapping mirrors Header, so a selection type that gets a dedicated header also gets its
    // matching dedicated body.
    when (selectionType) {
        SelectionType.OpenPositions,
        SelectionType.OpenHoldings,
        SelectionType.Favorites,
        SelectionType.NewListings,
        SelectionType.TopMovers,
        SelectionType.All,
        SelectionType.FrequentlyTraded,
        SelectionType.HotTradingPairs,
        -> PriceChangeContent(modifier = modifier, ro = viewParam)

        SelectionType.HighVolume -> VolumeContent(modifier = modifier, ro = viewParam)
        SelectionType.HighFundingRates ->
            FundingRateContent(modifier = modifier, ro = viewParam)

        // Categories cards render no body, so a card built for them draws only the padded
        // background.
        SelectionType.Categories -> Unit
    }
}
