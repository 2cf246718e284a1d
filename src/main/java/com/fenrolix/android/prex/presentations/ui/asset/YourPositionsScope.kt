/*
 * Builds the Compose UI for the positions section of a lazy list. YourPositionsScope wraps a
 * LazyListScope by delegation and adds a placeholder flag and a selected-tab MutableState, so the
 * extension functions below can add list items and share that state. YourPositionsPortfolio binds
 * view-model callbacks into YourPositionsTitle, which adds the portfolio summary item and the
 * trade-now item. YourPositionsList adds the tab row item and then the card collection for the
 * chosen tab. LossProtection draws the clickable badge that opens the loss-protection sheet and
 * sends analytics events.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.fenrolix.android.entities.asset.PositionsTab
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.asset.AssetsTab
import com.fenrolix.android.prex.presentations.ui.asset.home.component.AssetsPortfolio
import com.fenrolix.android.prex.presentations.ui.asset.home.component.AssetsPortfolioRO
import com.fenrolix.android.prex.presentations.ui.asset.orderHistory.YourPositionTabSelector
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.PendingOrderCardCollection
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.PendingOrderCardCollectionRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.PendingOrderCardCollectionUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollection
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionRO
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionUserAction
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.underline
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.itemConditional
import com.fenrolix.core.ext.sign
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.localSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalAnalyticsHelper
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet

/**
 * Extensions on this type add items through the delegated LazyListScope; selectedPositionsTab is
 * the same MutableState that the tab row writes on click and that YourPositionsList overwrites, so
 * every item built from one scope sees one selected tab.
 */
class YourPositionsScope(
    delegate: LazyListScope,
    val showPlaceholder: Boolean,
    val selectedPositionsTab: MutableState<PositionsTab>,
) : LazyListScope by delegate

fun YourPositionsScope.YourPositionsTitle(
    isLossProtectionVisible: Boolean,
    showTradeNowButton: Boolean,
    sheetRO: LossProtectionSheetRO,
    ro: PositionCardCollectionRO,
    toggleYourDetails: (Boolean) -> Unit,
    onClickUnrealizedPnl: () -> Unit,
    onClickTradeNow: () -> Unit
) {
    // Read once when the items are declared; the badge lambda further down uses this local copy
    // for its placeholder modifier.
    val showPlaceholder = this.showPlaceholder
    item {
        // Every summary string is assembled here from headerRO. The USD total gets a "$" prefix,
        // and the PnL amount, the PnL percent and the funding fee each get the sign() of their own
        // status. That means the percent uses totalUnrealizedPnlPercentStatus, not the amount's
        // status. Only the funding-fee row is coloured by its status, and the other detail rows
        // just get a " USDT" suffix.
        AssetsPortfolio(
            portfolio = AssetsPortfolioRO(
                title = stringResource(id = com.android.fenrolix.core.presentation.R.string.Assets_r250401_Your_positions),
                totalAssetsInUsdtText = ro.headerRO.totalPositionsInUsdt,
                totalAssetsInUsdText = "$" + ro.headerRO.totalPositionsInUsd,
                totalUnrealizedPnlStatus = ro.headerRO.totalUnrealizedPnlStatus,
                totalUnrealizedPnlText = ro.headerRO.totalUnrealizedPnlStatus.sign() + ro.headerRO.totalUnrealizedPnl,
                totalUnrealizedPnlPercentText = ro.headerRO.totalUnrealizedPnlPercentStatus.sign() + ro.headerRO.totalUnrealizedPnlPercent,
                detailItems = listOf(
                    AssetsPortfolioRO.DetailItem(
                        title = stringResource(id = com.android.fenrolix.core.presentation.R.string.Assets_r250401_Net_funding_fee),
                        value = ro.headerRO.netFundingFeeStatus.sign() + ro.headerRO.netFundingFee + " USDT",
                        color = ro.headerRO.netFundingFeeStatus.color()
                    ),
                    AssetsPortfolioRO.DetailItem(
                        title = stringResource(id = com.android.fenrolix.core.presentation.R.string.Assets_Margin_title),
                        value = ro.headerRO.totalMargin + " USDT",
                    ),
                    AssetsPortfolioRO.DetailItem(
                        title = stringResource(id = com.android.fenrolix.core.presentation.R.string.Assets_r250401_Available_funds),
                        value = ro.headerRO.availableFunds + " USDT"
                    ),
                    AssetsPortfolioRO.DetailItem(
                        title = stringResource(id = com.android.fenrolix.core.presentation.R.string.Assets_r250401_Funds_reserved),
                        value = ro.headerRO.fundsReserved + " USDT",
                    ),
                ),
                shouldOpenPortfolioDetails = ro.showPortfolio,
            ),
            trailingContent = if (isLossProtectionVisible)
                ({
                    // Passed as trailingContent only when isLossProtectionVisible is true,
                    // otherwise null; while showPlaceholder is set the placeholder modifier is
                    // applied over the badge.
                    LossProtection(
                        modifier = Modifier
                            .prexPlaceholder(
                                visible = showPlaceholder
                            ),
                        ro = sheetRO
                    )
                }) else null,
            onExpandChange = {
                toggleYourDetails(it)
            },
            onUnrealizedPnlClick = {
                onClickUnrealizedPnl()
            },
        )
    }
    // Gated by showTradeNowButton through itemConditional; the 16 dp spacer keeps the button apart
    // from the summary item above it.
    itemConditional(showTradeNowButton) {
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            colorSet = DefaultButtonColorSet.Neutral,
            hierarchy = ButtonHierarchy.Secondary,
            onClick = { onClickTradeNow() }
        ) {}
    }
}

@Composable
fun LossProtection(
    modifier: Modifier = Modifier,
    ro: LossProtectionSheetRO,
) {
    // Both are read from composition locals here because the click lambda below runs outside
    // composition and cannot read them itself.
    val sheetController = localSheetController.current
    val analyticsHelper = LocalAnalyticsHelper.current
    // Keyed on analyticsHelper, so the view event is sent when the badge enters composition and
    // sent again only if a different helper instance is provided or the badge leaves and
    // re-enters.
    LaunchedEffect(analyticsHelper) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.LossProtectionTooltipView,
            params = mapOf(
                AnalyticsEventParam.EventLocation to "assets_tab"
            )
        )
    }
    Row(
        modifier = modifier
            .singleClickable {
                // The sheet is opened with LossProtectionSheet(ro) as its content before the click
                // event is logged, both with the same "assets_tab" location as the view event.
                sheetController.openSheet(
                    sheet = CommonBottomSheet,
                    content = { LossProtectionSheet(ro) }
                )
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.LossProtectionTooltipClick,
                    params = mapOf(
                        AnalyticsEventParam.EventLocation to "assets_tab"
                    )
                )
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The triangle and the pill card sit side by side in this Row, centred vertically, and
        // form one badge shape.
        Column {
            // Left-pointing triangle that joins the badge below
            Box(
                modifier = Modifier
                    .size(width = 7.dp, height = 10.dp)
                    .clip(
                        GenericShape { size, _ ->
                            moveTo(x = 0f, y = size.height / 2f)
                            // In the 7 by 10 dp box the tip is at (0, 5 dp) and the base runs
                            // along the right edge from (7, 10) to (7, 0), so the flat side faces
                            // the card to its right.
                            lineTo(x = size.width, y = size.height)
                            lineTo(x = size.width, y = 0f)
                            lineTo(x = 0f, y = size.height / 2f)
                        }
                    )
                    .background(color = PrexTheme.fdsColor.contentAccentPromotion)
            )
        }
        // The -2 dp offset pulls the card over the triangle's base so no seam shows between them,
        // and the 50 dp corner radius makes the card a pill at this height.
        PrexCard(
            modifier = Modifier
                .offset(x = (-2).dp),
            backgroundColor = PrexTheme.fdsColor.contentAccentPromotion,
            shape = RoundedCornerShape(50.dp),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
        ) {}
    }
}

/**
 * Has no state of its own: the selected tab is read from and written to the MutableState passed
 * in, so the selector redraws as soon as state.value changes.
 */
@Composable
fun YourPositionsTabRow(
    positions: YourPositions,
    positionHistoryEnable: Boolean,
    action: AssetUserAction,
    showPlaceholder: Boolean,
    state: MutableState<PositionsTab>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        YourPositionTabSelector(
            modifier = Modifier.weight(1f),
            tab = state.value,
            positions = positions,
            onTabClick = { _, tab ->
                state.value = tab
                action.clickPSwapPositionTab(tab)
            },
            showPlaceholder = showPlaceholder
        )
        // The history link is added only when positionHistoryEnable is true; clicking the icon or
        // the text calls action.clickPositionHistory.
        if (positionHistoryEnable) {
            Row(
                modifier = Modifier
                    .singleClickable {
                        action.clickPositionHistory()
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                PrexIcon(
                    modifier = Modifier
                        .size(16.dp)
                        .taid("tab_history_icon"),
                    resId = com.android.fenrolix.core.presentation.R.drawable.ic_tab_asset_history,
                    tint = PrexTheme.fdsColor.contentDefaultLevel4
                )
                // The underline uses the same level-4 colour as the text and icon, drawn 0.8 dp
                // thick and shifted 1.8 dp below the baseline.
                PrexText(
                    text = stringResource(id = com.android.fenrolix.core.presentation.R.string.Assets_r250401_History),
                    modifier = Modifier
                        .underline(
                            color = PrexTheme.fdsColor.contentDefaultLevel4,
                            strokeWidth = 0.8.dp,
                            verticalOffset = 1.8.dp
                        ),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textStrongM
                )
            }
        }
    }
}

/**
 * The expand toggle passes on the currently selected assets tab, while the unrealized PnL info
 * click uses AssetsTab.Perpetual together with balance, whatever tab is selected.
 */
fun YourPositionsScope.YourPositionsPortfolio(
    viewModel: AssetViewModel,
    ro: PositionCardCollectionRO,
    balance: BalanceUiData,
    selectedYourAssetsTab : YourAssetsTab,
    yourPositions: YourPositions,
) {
    YourPositionsTitle(
        isLossProtectionVisible = yourPositions.isLossProtectionVisible,
        showTradeNowButton = yourPositions.yourPositionTabRO.showTradeNowButton,
        sheetRO = yourPositions.lossProtectionSheetRO,
        ro = ro,
        toggleYourDetails = { viewModel.toggleYourPositions(it, selectedYourAssetsTab) },
        onClickUnrealizedPnl = { viewModel.clickUnrealizedPnlInfo(assetsTab = AssetsTab.Perpetual, balance) },
        onClickTradeNow = { viewModel.clickTradeNow() }
    )
}
/**
 * Takes the tab as a plain value and also holds the shared tab state, so the caller's value and
 * the row's clicks both feed the same MutableState.
 */
internal fun YourPositionsScope.YourPositionsList(
    viewModel: AssetViewModel,
    selectedPositionsTab : PositionsTab,
    yourPositions: YourPositions,
    positionHistoryEnable: Boolean,
    positionCardCollectionRO: PositionCardCollectionRO,
    positionCardCollectionuserAction: PositionCardCollectionUserAction,
    pendingOrderCardCollectionRO: PendingOrderCardCollectionRO,
    pendingOrderCardCollectionUserAction: PendingOrderCardCollectionUserAction
) {
    item {
        // Keyed on the parameter, so each time the caller passes a different tab the shared state
        // is overwritten with it; a tab clicked in the row stays in the state until the parameter
        // next changes.
        LaunchedEffect(key1 = selectedPositionsTab){
            this@YourPositionsList.selectedPositionsTab.value = selectedPositionsTab
        }
        YourPositionsTabRow(
            positions = yourPositions,
            positionHistoryEnable = positionHistoryEnable,
            action = viewModel,
            showPlaceholder = this@YourPositionsList.showPlaceholder,
            state = this@YourPositionsList.selectedPositionsTab
        )
    }
    item {

    }
    // The card collection is picked from the selectedPositionsTab parameter, not from the shared
    // state, so a click in the tab row changes the collection only once the caller passes the new
    // tab back in. Any value other than OPEN or PENDING adds nothing.
    when (selectedPositionsTab) {
        PositionsTab.OPEN -> {
            PositionCardCollection(
                modifier = Modifier
                    .fillMaxWidth(),
                ro = positionCardCollectionRO,
                userAction = positionCardCollectionuserAction,
            )
        }

        PositionsTab.PENDING -> {
            PendingOrderCardCollection(
                modifier = Modifier
                    .fillMaxWidth(),
                ro = pendingOrderCardCollectionRO,
                userAction = pendingOrderCardCollectionUserAction,
            )
        }

        else -> {}
    }
}
