/*
 * Builds and shows a bottom sheet that previews closing one position, and connects its buttons to
 * analytics, dialogs and navigation. positionClosePreviewSheetRO turns a PositionItemVO into one
 * render object for each of the sheet's five sections. PositionClosePreviewSheet lays those
 * sections out and calls a PositionClosePreviewSheetUserAction when the sheet appears and when
 * either button is pressed. closePreviewSheetUserAction supplies that action, which looks up the
 * current item from the collection model by card index inside each callback, so it acts on the
 * latest item rather than a captured one. Each callback returns quietly when no item exists at
 * that index.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.positionItem.logString
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.entities.tradeMode.analyticsTitle
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.util.PrexLog

/**
 * Each section's render object is derived separately from the same item, and the sheet receives
 * only the resulting objects.
 */
fun PositionItemVO.positionClosePreviewSheetRO(): PositionClosePreviewSheetRO {
    val headerRO = this.positionClosePreviewHeaderRO()
    val pnlRO = this.positionClosePreviewPnlRO()
    val errorMessageRO = this.positionClosePreviewErrorMessageRO()
    val partialCloseBoxRO = this.positionClosePreviewPartialCloseBoxRO()
    val fullCloseBoxRO = this.positionClosePreviewFullCloseBoxRO()
    return PositionClosePreviewSheetRO(
        headerRO = headerRO,
        pnlRO = pnlRO,
        errorMessageRO = errorMessageRO,
        partialCloseBoxRO = partialCloseBoxRO,
        fullCloseBoxRO = fullCloseBoxRO,
    )
}

@Composable
fun PositionClosePreviewSheet(
    modifier: Modifier = Modifier,
    ro: PositionClosePreviewSheetRO,
    userAction: PositionClosePreviewSheetUserAction,
) {
    val sheetController = LocalSheetController.current

    // The constant true key means the page-view callback runs once when the sheet enters
    // composition, and not again when ro changes.
    LaunchedEffect(true) {
        userAction.onPreviewVisible()
    }

    CommonBottomSheetView(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 28.dp, bottom = 8.dp)
            .padding(horizontal = 16.dp),
    ) {
        PositionClosePreviewHeader(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.headerRO
        )
        Spacer(Modifier.height(4.dp))
        PositionClosePreviewPnl(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.pnlRO
        )
        Spacer(Modifier.height(24.dp))
        PositionClosePreviewErrorMessage(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            ro = ro.errorMessageRO,
        )
        // The remember keys let the lambda be reused across recompositions until userAction or
        // sheetController changes.
        PositionClosePreviewPartialCloseBox(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.partialCloseBoxRO,
            onClick = remember(userAction, sheetController) {
                {
                    // Partial close reports the click and dispatches navigation before asking the
                    // sheet to close.
                    userAction.onClickPartialClose()
                    sheetController.closeSheet()
                }
            }
        )
        Spacer(Modifier.height(8.dp))
        // The order here is the reverse of partial close: the sheet is asked to close first, and
        // then the error dialog or close action is dispatched.
        PositionClosePreviewFullCloseBox(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.fullCloseBoxRO,
            onClick = remember(sheetController, userAction) {
                {
                    sheetController.closeSheet()
                    userAction.onClickFullClose()
                }
            }
        )
        Spacer(Modifier.height(8.dp))
    }
}

@Composable
fun closePreviewSheetUserAction(
    model: PositionCardCollectionModel,
): PositionClosePreviewSheetUserAction {
    // The index comes from a composition local, so this must be called inside a composition that
    // provides LocalPositionCardItemIndex for the card.
    val index = LocalPositionCardItemIndex.current
    // A new action object is created only when the index or the model changes.
    return remember(index, model) {
        object : PositionClosePreviewSheetUserAction {
            override fun onPreviewVisible() {
                // If no item is found at this index, no page-view event is sent.
                val positionItemVO = model.getPositionItemVO(index) ?: return
                val analyticsHelper = model.analyticsHelper
                // PnL, PnL percent and quantity are wrapped with analyticsDoubleNumber and the
                // location with analyticsType, while the mid price is sent unchanged.
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.ClosePositionPageView,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to positionItemVO.positionVO.symbolName,
                        AnalyticsEventParam.CurrentPrice to positionItemVO.pSwapVO.midPrice,
                        AnalyticsEventParam.UnRealizedPnL to analyticsDoubleNumber(positionItemVO.positionVO.unrealizedPnl),
                        AnalyticsEventParam.UnRealizedPnLPercentage to analyticsDoubleNumber(positionItemVO.unrealizedPnlPercent),
                        AnalyticsEventParam.Quantity to analyticsDoubleNumber(positionItemVO.qtyInBaseCurrency),
                        AnalyticsEventParam.EventLocation to analyticsType(positionItemVO.configVO.location),
                    )
                )
            }

            override fun onClickFullClose() {
                val positionItemVO = model.getPositionItemVO(index) ?: return
                val analyticsHelper = model.analyticsHelper
                val estimationPrice = positionItemVO.closeVO.estimationPrice
                // Without an estimated price the close can't go through, so show an error instead.
                if (estimationPrice.isZero()) {
                    // The close state is logged as a warning before the error dialog is shown.
                    PrexLog.w(
                        "Close",
                        "Close is blocked: ${positionItemVO.closeVO.logString()}",
                        methodName = "closePreviewSheetUserAction",
                    )
                    model.dispatcher.dispatch(
                        ShowOneBtnSimpleDialogAction(
                            title = "Error",
                            content = "An unexpected error has occurred.\nPlease try again.",
                            okBtnText = "Dismiss",
                        )
                    )
                    // Returning here skips both the click event and dispatchCloseAction, so a
                    // blocked close is not reported as a click.
                    return
                }
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.ClosePositionClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to positionItemVO.positionVO.symbolName,
                        AnalyticsEventParam.CurrentPrice to positionItemVO.pSwapVO.midPrice,
                        AnalyticsEventParam.UnRealizedPnL to analyticsDoubleNumber(positionItemVO.positionVO.unrealizedPnl),
                        AnalyticsEventParam.UnRealizedPnLPercentage to analyticsDoubleNumber(positionItemVO.unrealizedPnlPercent),
                        AnalyticsEventParam.Quantity to analyticsDoubleNumber(positionItemVO.qtyInBaseCurrency),
                    )
                )

                // This runs only when the estimated price is nonzero, and only after the click
                // event has been sent.
                model.dispatchCloseAction(positionItemVO)
            }

            /**
             * Only logs the close state. PositionClosePreviewSheet does not call it, so any caller
             * must do so on dismissal.
             */
            override fun onPreviewDismissed() {
                val positionItemVO = model.getPositionItemVO(index) ?: return
                PrexLog.d(
                    "Close",
                    "Preview dismissed : ${positionItemVO.closeVO.logString()}",
                    methodName = "onPreviewDismissed",
                )
            }

            override fun onClickPartialClose() {
                val positionItemVO = model.getPositionItemVO(index) ?: return
                val analyticsHelper = model.analyticsHelper
                // In this event PnL and PnL percent are sent without analyticsDoubleNumber, the
                // position mode is added, and no current price is included.
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.CloseCustomAmountTabClick,
                    params = mapOf(
                        AnalyticsEventParam.PositionMode to positionItemVO.configVO.positionModeVO.analyticsTitle(),
                        AnalyticsEventParam.Symbol to positionItemVO.positionVO.symbolName,
                        AnalyticsEventParam.UnRealizedPnL to positionItemVO.positionVO.unrealizedPnl,
                        AnalyticsEventParam.UnRealizedPnLPercentage to positionItemVO.unrealizedPnlPercent,
                        AnalyticsEventParam.Quantity to analyticsDoubleNumber(positionItemVO.qtyInBaseCurrency),
                        AnalyticsEventParam.EventLocation to analyticsType(positionItemVO.configVO.location),
                    )
                )
                // Opens the partial close page with the position id, the symbol and the model's
                // order attribution type as parameters.
                model.dispatcher.dispatch(
                    PageNavigateAction(
                        page = Page.PositionPartialClosePage,
                        param = mapOf(
                            "positionId" to positionItemVO.positionVO.positionId,
                            "symbol" to positionItemVO.positionVO.symbolName,
                            "order_attribution_type" to model.vo.orderAttributionType,
                        ),
                    )
                )
            }
        }
    }
}

/**
 * Wraps empty content in PositionCardPreviewTheme, so nothing from the sheet is drawn.
 */
@Composable
private fun Preview_Normal() {
    PositionCardPreviewTheme {
    }
}

/**
 * Same as Preview_Normal: the theme is given empty content.
 */
@Composable
private fun Preview_Error() {
    PositionCardPreviewTheme {
    }
}
