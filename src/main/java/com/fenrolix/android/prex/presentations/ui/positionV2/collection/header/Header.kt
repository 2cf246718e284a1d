/*
 * Turns a position collection into the display model for its header card, draws that card, and
 * supplies the handlers for the "close all" button. A PositionCollectionVO is mapped by
 * positionCardCollectionHeaderRO into formatted strings and statuses. PositionCardCollectionHeader
 * then shows Content, which draws either the PnL summary or the open symbol names. Both layouts
 * share one close-all handler. That handler either opens a confirmation sheet and records
 * analytics, or dispatches a close-all request at once. Content reads LocalSheetController, so a
 * SheetController must be provided above it, as the previews do.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection.header

import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closeAll.PositionCloseAllPositionSheetRO
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.close.toCloseAllItemsVO
import com.fenrolix.android.entities.common.utils.toAbsPnlPercentString
import com.fenrolix.android.entities.common.utils.toAbsPnlString
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.positionItem.PositionCollectionVO
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closeAll.PositionCloseAllPositionSheet
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closeAll.positionCloseAllPositionSheetRO
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closeAll.positionCloseAllPositionSheetUserAction
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.domain.close.AllPositionCloseRequestAction
import com.fenrolix.util.PrexLog

/**
 * Formats every header value from one VO and builds the nested close-all sheet model from the same
 * VO.
 */
fun PositionCollectionVO.positionCardCollectionHeaderRO(): PositionCardCollectionHeaderRO {
    // Total funds: invested funds plus unrealized PnL and net funding fee
    val totalFunds = fundsInvested.plus(unrealizedPnl).plus(netFundingFee)
    // Example: fundsInvested 100, unrealizedPnl 20 and netFundingFee -5 give totalFunds 115; at a
    // quoteCurrencyUsdRate of 1.1 the USD figure is 126.5. The funding fee goes through abs()
    // before formatting, so its sign survives only in netFundingFeeStatus. openPositionsCount is
    // the size of openPositionMap, while the symbol names come from collections, so the two come
    // from different sources.
    return PositionCardCollectionHeaderRO(
        visible = headerVisible,
        showPnlInfo = configVO.summarizeCollectionHeader,
        totalUnrealizedPnl = unrealizedPnl.toAbsPnlString(),
        totalUnrealizedPnlStatus = unrealizedPnl.pnlStatus(),
        totalUnrealizedPnlPercentStatus = unrealizedPnlPercent.pnlStatus(),
        closeAllTitle = allPositionSummaryText,
        totalUnrealizedPnlPercent = unrealizedPnlPercent.toAbsPnlPercentString(),
        netFundingFee = netFundingFee.abs().toUsdtAmountString(),
        netFundingFeeStatus = netFundingFee.pnlStatus(),
        totalMargin = marginInQuoteCurrency.toUsdtAmountString(),
        fundsInvested = fundsInvested.toUsdtAmountString(),
        fundsReserved = fundsReserved.toUsdtAmountString(),
        openPositionsCount = openPositionMap.size,
        openPositionsByDisplayShortName = collections.map { it.instrumentVO.displayShortName },
        availableFunds = availableFunds.toUsdtAmountString(),
        closeAllPositionSheetRO = positionCloseAllPositionSheetRO(),
        totalPositionsInUsdt = totalFunds.toUsdtAmountString(),
        totalPositionsInUsd = totalFunds.mul(quoteCurrencyUsdRate).toUsdtAmountString(),
    )
}

/**
 * When visible is false nothing is composed, so Content and its remembered handler leave the
 * composition.
 */
@Composable
fun PositionCardCollectionHeader(
    modifier: Modifier = Modifier,
    ro: PositionCardCollectionHeaderRO,
    action: PositionCardCollectionHeaderUserAction,
) {
    if (ro.visible) {
        Content(modifier, ro, action)
    }
}

/**
 * Draws the bordered card and picks its layout; must run under a provided LocalSheetController.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    ro: PositionCardCollectionHeaderRO,
    action: PositionCardCollectionHeaderUserAction,
) {
    val sheetController = LocalSheetController.current
    // The lambda is rebuilt when sheet visibility, the ro, the action or the controller changes.
    // The ro and action it uses are the ones from the composition that built it.
    val onClickCloseAll = remember(ro.closeAllPositionSheetRO.visible, ro, action, sheetController) {
        {
            // The sheet RO's visible flag decides between two flows. If it is true, the click is
            // logged through onClickCloseAll and the confirmation sheet opens. If it is false,
            // onClickDirectCloseAll sends the close request without a sheet and without the
            // CloseAllClick analytics event.
            if (ro.closeAllPositionSheetRO.visible) {
                action.onClickCloseAll()
                // The sheet shows the close-all RO and the sheet user action taken from the
                // header's own ro and action, so header and sheet share one model.
                sheetController.openSheet(CommonBottomSheet) {
                    PositionCloseAllPositionSheet(
                        ro = ro.closeAllPositionSheetRO,
                        userAction = action.closeAllPositionSheetUserAction,
                    )
                }
            } else {
                action.onClickDirectCloseAll()
            }
        }
    }
    // Transparent card with a 1dp level-1 border and 16dp padding around the centred content.
    PrexCard(
        modifier = modifier,
        backgroundColor = Color.Transparent,
        border = BorderStroke(1.dp, PrexTheme.fdsColor.borderDefaultLevel1),
        contentAlignment = Alignment.Center,
        contentPadding = PaddingValues(16.dp),
    ) {
        // showPnlInfo comes from configVO.summarizeCollectionHeader. Both layouts get the same
        // onClickCloseAll, so the confirm-or-direct choice behaves the same whichever is shown.
        if (ro.showPnlInfo) {
            SummarizedContent(
                ro = ro,
                function = onClickCloseAll,
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            OpenPositionSymbolNames(
                header = ro,
                onCloseAllClick = onClickCloseAll,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Builds the header's user action from the model's vo, analyticsHelper and dispatcher.
 */
@Composable
fun positionCardCollectionHeaderUserAction(model: PositionCardCollectionModel) =
    model.run {
        // Called outside remember because remember's calculation block may not call composables.
        // The remembered object keeps the first sheetUserAction it captured until model changes.
        val sheetUserAction = positionCloseAllPositionSheetUserAction(model)
        remember(model) {
            object : PositionCardCollectionHeaderUserAction {
                override val closeAllPositionSheetUserAction = sheetUserAction
                override fun onClickCloseAll() {
                    PrexLog.d(
                        "Position",
                        "onClickCloseAll",
                        methodName = "PositionCardCollectionHeaderUserAction",
                    )
                    // vo is read from the model when the button is clicked, not when the action
                    // object is built.
                    vo.apply {
                        // Gathers the position ids of every item in every collection into one list
                        // and turns it into its string form, for example "[a, b]", or "[]" when
                        // there are no items.
                        val positionIds = collections.flatMap {
                            it.items.map { item ->
                                item.positionVO.positionId
                            }
                        }.toString()
                        // IsRequireConfirm reports configVO.showCloseAllSheetAgain alongside the
                        // funds and PnL values from the same vo.
                        analyticsHelper.sendEvent(
                            AnalyticsEvent.CloseAllClick,
                            mapOf(
                                AnalyticsEventParam.EventLocation to configVO.location.analyticsType(),
                                AnalyticsEventParam.FundsInvested to fundsInvested,
                                AnalyticsEventParam.IsRequireConfirm to configVO.showCloseAllSheetAgain,
                                AnalyticsEventParam.UnRealizedPnL to unrealizedPnl,
                                AnalyticsEventParam.UnRealizedPnLPercentage to unrealizedPnlPercent,
                                AnalyticsEventParam.PositionIds to positionIds,
                            ),
                        )
                    }
                }

                /**
                 * Builds the close-all request from the position mode, the close items converted
                 * from vo, and the order attribution type, then hands it to the dispatcher.
                 */
                override fun onClickDirectCloseAll() {
                    AllPositionCloseRequestAction(
                        vo.configVO.positionModeVO,
                        vo.toCloseAllItemsVO(),
                        vo.orderAttributionType,
                    ).let { dispatcher.dispatch(it) }
                }
            }
        }
    }

@Preview
@Composable
private fun Preview() {
    // Content reads LocalSheetController.current, so the preview must supply a controller.
    val bottomSheetState = rememberBottomSheetState()
    // Keyed on the sheet state, so recomposition reuses the same controller instead of making a
    // new one.
    val sheetController = remember(bottomSheetState) { SheetController(bottomSheetState) }
    PrexTheme {
        CompositionLocalProvider(
            LocalSheetController provides sheetController
        ) {
            // showPnlInfo is false, so this preview shows the symbol-name layout.
            PositionCardCollectionHeader(
                ro = PositionCardCollectionHeaderRO(
                    visible = true,
                    showPnlInfo = false,
                    totalUnrealizedPnl = "$8,278",
                    totalUnrealizedPnlStatus = PnlStatus.PLUS,
                    totalUnrealizedPnlPercentStatus = PnlStatus.PLUS,
                    closeAllTitle = "(All)",
                    totalUnrealizedPnlPercent = "-8,278.92%",
                    netFundingFee = "+$8,278.9485249",
                    netFundingFeeStatus = PnlStatus.PLUS,
                    totalMargin = "$8,278",
                    fundsInvested = "$8,278",
                    fundsReserved = "$8,278",
                    openPositionsCount = 8,
                    openPositionsByDisplayShortName = listOf("BTC", "ETH", "SOL"),
                    availableFunds = "$8,278",
                    closeAllPositionSheetRO = PositionCloseAllPositionSheetRO.preview,
                    totalPositionsInUsdt = "$8,278",
                    totalPositionsInUsd = "$8,278",
                ),
                action = positionCardCollectionHeaderUserAction(previewPositionCardCollectionModel)
            )
        }
    }
}

/**
 * Same setup as Preview but with showPnlInfo true, to show the summarized layout.
 */
@Preview
@Composable
private fun Preview_Summarized() {
    val bottomSheetState = rememberBottomSheetState()
    val sheetController = remember(bottomSheetState) { SheetController(bottomSheetState) }
    PrexTheme {
        CompositionLocalProvider(
            LocalSheetController provides sheetController
        ) {
            // netFundingFeeStatus is MINUS here, so the fee's negative styling can be checked with
            // an unsigned amount string.
            PositionCardCollectionHeader(
                ro = PositionCardCollectionHeaderRO(
                    visible = true,
                    showPnlInfo = true,
                    totalUnrealizedPnl = "$8,278",
                    totalUnrealizedPnlStatus = PnlStatus.PLUS,
                    totalUnrealizedPnlPercentStatus = PnlStatus.PLUS,
                    closeAllTitle = "MY position (All)",
                    totalUnrealizedPnlPercent = "-8,278.92%",
                    netFundingFee = "$8,278.9485249",
                    netFundingFeeStatus = PnlStatus.MINUS,
                    totalMargin = "$8,278",
                    fundsInvested = "$8,278",
                    fundsReserved = "$8,278",
                    openPositionsCount = 8,
                    openPositionsByDisplayShortName = listOf("BTC", "ETH", "SOL"),
                    availableFunds = "$8,278",
                    closeAllPositionSheetRO = PositionCloseAllPositionSheetRO.preview,
                    totalPositionsInUsdt = "$8,278",
                    totalPositionsInUsd = "$8,278",
                ),
                action = positionCardCollectionHeaderUserAction(previewPositionCardCollectionModel)
            )
        }
    }
}
