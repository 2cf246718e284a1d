/*
 * Builds and shows a bottom sheet that previews a pending order before it is cancelled, and
 * supplies the action object that logs the sheet's appearance and dispatches the cancel. A
 * PendingOrderItemVO is mapped into a sheet RO. The sheet composable renders that RO as symbol
 * info, a badge and an info card above an outlined cancel button. Clicking the button closes the
 * sheet through the SheetController read from LocalSheetController, then calls the user action.
 * That action finds the current card item by its list index, sends an analytics event and
 * dispatches an OrderCancelAction, so a SheetController must be provided in composition.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.PendingOrderCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.getPendingOrderCardItemVO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.LocalPendingOrderCardItemIndex
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.infoCard.PendingOrderCancelPreviewInfoCard
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.infoCard.pendingOrderCancelPreviewInfoCardRO
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.domain.open.data.dto.OrderCancelRequestDto
import com.fenrolix.order.domain.pending.OrderCancelAction
import com.fenrolix.util.PrexLog

/**
 * Each child RO is built from the same item. The last flag is true when the order is
 * price-triggered or time-triggered; for example, isPriceTriggered false and isTimeTriggered true
 * gives true.
 */
fun PendingOrderItemVO.pendingOrderCancelPreviewSheetRO(): PendingOrderCancelPreviewSheetRO =
    PendingOrderCancelPreviewSheetRO(
        pendingOrderCancelPreviewSymbolInfoRO(),
        pendingOrderCancelPreviewBadgeRO(),
        pendingOrderCancelPreviewInfoCardRO(),
        isPriceTriggered || isTimeTriggered,
    )

@Composable
fun PendingOrderCancelPreviewSheet(
    modifier: Modifier = Modifier,
    ro: PendingOrderCancelPreviewSheetRO,
    userAction: PendingOrderCancelPreviewSheetUserAction,
) {
    // Read once during composition and captured by the click lambda below.
    val sheetController = LocalSheetController.current
    
    // The constant key makes onPreviewVisible run once when the sheet enters composition, not on
    // every recomposition. It runs again only if the sheet leaves composition and comes back.
    LaunchedEffect(true) {
        userAction.onPreviewVisible()
    }

    CommonBottomSheetView(
        modifier = modifier
            .fillMaxWidth()
            .background(PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(16.dp),
        horizontal = Alignment.CenterHorizontally,
        vertical = Arrangement.spacedBy(16.dp),
    ) {
        PendingOrderCancelPreviewSymbolInfo(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.symbolInfoRO
        )
        PendingOrderCancelPreviewBadge(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.badgeRO
        )
        PendingOrderCancelPreviewInfoCard(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.infoCardRO,
        )

        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .taid("tab_cancel_order"),
            onClick = singleClickable {
                // The sheet is closed before the cancel action runs, so it closes even when the
                // action finds no item and returns early.
                sheetController.closeSheet()
                userAction.onClickCancel()
            },
            enabled = ro.submitEnabled,
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
            ),
            border = BorderStroke(
                width = 1.dp,
                color = PrexTheme.fdsColor.contentStateNegative
            ),
            contentPadding = PaddingValues(vertical = 16.dp),
            content = {

            }
        )
    }
}

@Composable
fun pendingOrderCancelPreviewSheetUserAction(
    model: PendingOrderCardCollectionModel
): PendingOrderCancelPreviewSheetUserAction {
    // rememberUpdatedState refreshes this State's value on every recomposition, so the object
    // remembered below can read a newer index without being rebuilt.
    val index = rememberUpdatedState(LocalPendingOrderCardItemIndex.current)
    // The action object is rebuilt only when model changes; onClickCancel reads the latest index
    // of the enclosing list item.
    return remember(model) {
        object : PendingOrderCancelPreviewSheetUserAction {
            override fun onPreviewVisible() {
                PrexLog.d(
                    tag = "PendingOrder",
                    message = "onPreviewVisible",
                    methodName = "PendingOrderCancelPreviewSheetUserAction"
                )
            }

            override fun onClickCancel() {
                // If no item exists at the current index, the click does nothing: no analytics
                // event is sent and no cancel is dispatched.
                val item = model.getPendingOrderCardItemVO(index.value) ?: return
                // The analytics event is sent before the cancel is dispatched, and OrderStatus is
                // always the fixed value "pending".
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.CancelOrderClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to item.instrumentVO.symbol,
                        AnalyticsEventParam.Quantity to analyticsDoubleNumber(item.qtyInBaseCurrency),
                        AnalyticsEventParam.TriggerPrice to analyticsDoubleNumber(item.pendingOrderVO.triggerPrice),
                        AnalyticsEventParam.OrderStatus to "pending",
                    )
                )
                // Each click builds a new request with a fresh UUID as requestId. The timestamp is
                // the model's trusted time in nanoseconds, turned into a string.
                model.dispatcher.dispatch(
                    OrderCancelAction(
                        orderId = item.pendingOrderVO.orderId,
                        symbol = item.instrumentVO.symbol,
                        req = OrderCancelRequestDto(
                            requestId = getUUIDString(),
                            timestamp = model.timeHelper.trustedTimeStampInNano.toString(),
                            attribution = model.vo.orderAttributionType.toAttributionString(),
                        )
                    )
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    val sheetState = rememberBottomSheetState()
    // Keyed on sheetState, so the controller is rebuilt only if the state object changes.
    val sheetController = remember(sheetState) { SheetController(sheetState) }

    PrexTheme {
        // Makes this controller the one that LocalSheetController.current returns inside this
        // block, as the sheet's close button needs.
        CompositionLocalProvider(
            LocalSheetController provides sheetController
        ) {

        }
    }
}
