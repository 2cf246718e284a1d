/*
 * Builds and draws the header shown above a trade carousel. The headerRO extension turns a
 * SelectionType plus loss protection data into a HeaderRO, and picks how the price change time
 * frame is displayed. TradeCarouselHeader reads that HeaderRO to lay out an optional loss
 * protection bubble, the title, an optional time frame element, an optional info icon and a See
 * all link. Small private helpers map the selection type to its title and to each part's
 * visibility, each wrapped in remember keyed on its inputs. Taps on the icon and link go back to
 * the caller through callbacks, while the bubble opens its own bottom sheet and reports analytics
 * itself.
 */
package com.fenrolix.trade.presentation.component.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.widget.LossProtectionSheet
import com.fenrolix.core.widget.LossProtectionSheetRO
import com.fenrolix.core.widget.lossProtectionSheetRO
import com.fenrolix.helpers.LocalAnalyticsHelper
import com.fenrolix.library.fds.parts.text.FDSText

/**
 * Always sets showPlaceholder to false, so a HeaderRO built here draws real content; the loss
 * protection flag and the sheet content both come from the same LossProtectionVO.
 */
fun SelectionType.headerRO(
    lossProtectionVO: LossProtectionVO,
    priceChangeTimeFrame: PriceChangeTimeFrame = PriceChangeTimeFrame.None,
): HeaderRO = HeaderRO(
    selectionType = this,
    lossProtectionVisible = lossProtectionVO.isEligible,
    showPlaceholder = false,
    lossProtectionSheetRO = lossProtectionVO.lossProtectionSheetRO(),
    timeFrameRO = timeFrameRO(
        priceChangeTimeFrame,
        when (this) {
            // The selection type picks the display mode: HighVolume shows the time frame as text,
            // TopMovers as a selectable group, and every other type gets None.
            SelectionType.HighVolume -> TimeFrameDisplayTypeEnum.Text
            SelectionType.TopMovers -> TimeFrameDisplayTypeEnum.SelectableGroup
            else -> TimeFrameDisplayTypeEnum.None
        },
    ),
)

/**
 * Puts the optional bubble above a single row, where SpaceBetween pushes the title group to the
 * start and the See all link to the end.
 */
@Composable
fun TradeCarouselHeader(
    modifier: Modifier = Modifier,
    ro: HeaderRO,
    onInfoClick: () -> Unit,
    onSeeAllClick: (SelectionType) -> Unit,
) {
    val timeFrameRO = ro.timeFrameRO
    println("timeFrame: $timeFrameRO")
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bubble is drawn only for OpenPositions headers whose loss protection flag is set.
        if (isLossProtectionVisible(ro)) {
            LossProtection(
                ro = ro.lossProtectionSheetRO,
            )
        }
        // The placeholder flag applies to the whole row, so the title, time frame, info icon and
        // link are treated together rather than one by one.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .prexPlaceholder(ro.showPlaceholder),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = getTitle(ro.selectionType),
                    modifier = Modifier.titleTaid(),
                    color = PrexTheme.color.white,
                    style = PrexTheme.typeScale.titleStrongXS,
                )
                // The time frame element is appended after the title only when the HeaderRO
                // carries a non-empty time frame, and its display type decides what is drawn.
                if (!ro.timeFrameRO.isEmpty()) {
                    ro.timeFrameRO.displayType.CarouselAppended(
                    )
                }
                // Only HighVolume, HighFundingRates and Categories get the info icon, and
                // onInfoClick carries no SelectionType.
                if (getInfoButtonVisible(ro.selectionType)) {
                    Row(
                        modifier = Modifier.infoIconTaid(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        PrexIcon(
                            modifier = Modifier
                                .singleClickable(onInfoClick)
                                .size(24.dp),
                            resId = R.drawable.ic_new_info,
                            tint = PrexTheme.color.neutral3,
                        )
                    }
                }
            }
            // The link passes the header's selection type back, so one callback can serve every
            // carousel.
            if (getSeeAllButtonVisible(ro.selectionType)) {
                FDSText(
                    modifier = Modifier
                        .seeAllTaid()
                        .singleClickable { onSeeAllClick(ro.selectionType) },
                    text = "See all",
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.monospaceUnderlineTextStrongM,
                )
            }
        }
    }
}

@Composable
private fun LossProtection(
    modifier: Modifier = Modifier,
    ro: LossProtectionSheetRO,
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    val sheetController = LocalSheetController.current
    // Keyed on the analytics helper, so the view event is sent when the bubble enters composition
    // and again only if the helper instance changes, not on each recomposition.
    LaunchedEffect(analyticsHelper) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.LossProtectionTooltipView,
            params = mapOf(AnalyticsEventParam.EventLocation to "market_tab")
        )
    }
    Column(
        modifier = modifier
            .singleClickable {
                // Tapping anywhere in the bubble column opens the sheet first, then logs the click
                // event with the same market_tab location as the view event.
                sheetController.openSheet(CommonBottomSheet) {
                    LossProtectionSheet(ro = ro)
                }
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.LossProtectionTooltipClick,
                    params = mapOf(AnalyticsEventParam.EventLocation to "market_tab")
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The card is shifted 2dp left of the column start, and its 50dp corner radius gives it a
        // pill shape in the promotion accent colour.
        PrexCard(
            modifier = Modifier
                .offset(x = (-2).dp),
            backgroundColor = PrexTheme.fdsColor.contentAccentPromotion,
            shape = RoundedCornerShape(50.dp),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp),
        ) {
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // With this 20dp spacer, the tip of the 10dp-wide triangle sits 25dp from the column
            // start, under the card.
            Spacer(modifier = Modifier.width(20.dp))
            // Downward-pointing triangle below the card
            Box(
                modifier = Modifier
                    .size(width = 10.dp, height = 7.dp)
                    .clip(
                        shape = GenericShape { size, _ ->
                            moveTo(size.width / 2, size.height)
                            // The path starts at the bottom centre, runs to the top right and top
                            // left corners and returns to the bottom centre, so the flat edge
                            // meets the card and the point faces down.
                            lineTo(size.width, 0f)
                            lineTo(0f, 0f)
                            lineTo(size.width / 2, size.height)
                        }
                    )
                    .background(PrexTheme.fdsColor.contentAccentPromotion)
            )
        }
    }
}

/**
 * There is no else branch, so each SelectionType must be listed here for the when expression to
 * stay exhaustive; the titles are fixed English strings.
 */
@Composable
private fun getTitle(
    type: SelectionType,
): String = remember(type) {
    when (type) {
        SelectionType.HighVolume -> "High volume"
        SelectionType.TopMovers -> "Top movers"
        SelectionType.OpenPositions -> "Your open positions"
        SelectionType.OpenHoldings -> "Your holdings"
        SelectionType.Favorites -> "Favorites"
        SelectionType.NewListings -> "New listings"
        SelectionType.FrequentlyTraded -> "Your frequent trades"
        SelectionType.HighFundingRates -> "High funding rates"
        SelectionType.HotTradingPairs -> "Hot trading pairs"
        SelectionType.Categories -> "Trending categories"
        SelectionType.All -> "All perpetual selections"
    }
}

@Composable
private fun getInfoButtonVisible(
    type: SelectionType,
): Boolean = remember(type) {
    // Every other selection type returns false, so a new type shows no info icon unless it is
    // added to this branch.
    when (type) {
        SelectionType.HighVolume,
        SelectionType.HighFundingRates,
        SelectionType.Categories,
            -> true
        else -> false
    }
}

/**
 * Returns true for every type, so the See all link shows on each header; the type parameter only
 * keys the remember.
 */
@Composable
private fun getSeeAllButtonVisible(
    type: SelectionType,
): Boolean = remember(type) { true }

/**
 * Keyed on both the type and the flag, so a change in eligibility recomputes the result. For
 * example, OpenPositions with the flag true gives true, while TopMovers gives false even when the
 * flag is true.
 */
@Composable
private fun isLossProtectionVisible(
    ro: HeaderRO,
): Boolean = remember(ro.selectionType, ro.lossProtectionVisible) {
    when (ro.selectionType) {
        SelectionType.OpenPositions -> ro.lossProtectionVisible
        else -> false
    }
}
