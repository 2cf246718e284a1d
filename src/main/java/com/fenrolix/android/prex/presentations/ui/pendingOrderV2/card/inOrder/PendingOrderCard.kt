/*
 * Turns a pending order item into the display model of a card and draws that card: a header whose
 * cancel control opens a cancel preview sheet, with the order body below it. pendingOrderCardRO
 * derives the header, body and sheet models from one PendingOrderItemVO.
 * pendingOrderCardUserAction supplies the callbacks, keyed by the card's list index. On a cancel
 * click the card first runs onClickCancel, which sends an analytics event for the item at that
 * index. It then asks the controller from LocalSheetController to open the preview sheet, so that
 * local must be provided above the card.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsLocation
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.entities.tradeMode.analyticsTitle
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.PendingOrderCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.getPendingOrderCardItemVO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.LocalPendingOrderCardItemIndex
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.PendingOrderCancelPreviewSheet
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.PendingOrderCancelPreviewSheetUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.pendingOrderCancelPreviewSheetRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.pendingOrderCancelPreviewSheetUserAction
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme

/**
 * All three sub-models are read from the same item, so the header, body and cancel sheet describe
 * one order.
 */
fun PendingOrderItemVO.pendingOrderCardRO(): PendingOrderCardRO {
    return PendingOrderCardRO(
        headerRO = this.pendingOrderCardHeaderRO(),
        bodyRO = this.pendingOrderCardBodyRO(),
        cancelPreviewSheetRO = this.pendingOrderCancelPreviewSheetRO()
    )
}

@Composable
fun PendingOrderCard(
    modifier: Modifier = Modifier,
    ro: PendingOrderCardRO,
    userAction: PendingOrderCardUserAction,
) {
    // Gives the card a 1 dp border, 8 dp corners and padding of 16 dp at the sides, 8 dp at the
    // top and 12 dp at the bottom. The content fills the width inside that padding.
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        border = BorderStroke(1.dp, PrexTheme.fdsColor.borderDefaultLevel1),
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
    ) {
        Content(
            modifier = Modifier
                .fillMaxWidth(),
            ro = ro,
            userAction = userAction,
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: PendingOrderCardRO,
    userAction: PendingOrderCardUserAction,
) {
    val bottomSheetController = LocalSheetController.current
    // Captures ro and userAction from this composition, which is why the click handler below is
    // remembered with those same keys.
    val cancelPreviewSheetSlot: @Composable () -> Unit =  {
        PendingOrderCancelPreviewSheet(
            ro = ro.cancelPreviewSheetRO,
            userAction = userAction.cancelPreviewSheetUserAction,
        )
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        PendingOrderCardHeader(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.headerRO,
            onClick = remember(userAction, bottomSheetController, ro) {
                {
                    // Analytics goes out before the sheet opens. If no item is found at the index,
                    // onClickCancel returns early, but the sheet still opens.
                    userAction.onClickCancel()
                    bottomSheetController.openSheet(sheet = CommonBottomSheet, content = cancelPreviewSheetSlot)
                }
            }
        )
        Spacer(Modifier.height(12.dp))
        PendingOrderCardBody(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.bodyRO,
            action = userAction.bodyUserAction,
        )
    }
}

@Composable
fun pendingOrderCardUserAction(model: PendingOrderCardCollectionModel): PendingOrderCardUserAction {
    // Position of this card in the list, read from a composition local. The item is looked up by
    // this index when the click happens rather than captured here.
    val index = LocalPendingOrderCardItemIndex.current
    val bodyUserAction = pendingOrderBodyUserAction(model)
    val cancelPreviewSheetUserAction = pendingOrderCancelPreviewSheetUserAction(model)

    // The object is rebuilt only when model or index changes, so the two sub-actions are the ones
    // read when it was first built for that model and index.
    return remember(model, index) {
        object : PendingOrderCardUserAction {
            override val bodyUserAction: PendingOrderCardBodyUserAction = bodyUserAction
            override val cancelPreviewSheetUserAction: PendingOrderCancelPreviewSheetUserAction =
                cancelPreviewSheetUserAction

            override fun onClickCancel() {
                // A null item for this index ends the call without sending any event.
                val orderItem = model.getPendingOrderCardItemVO(index) ?: return
                // The params combine the instrument symbol and product type, the order side, and
                // the location and position mode from the item's config.
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.PendingCancelClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to orderItem.instrumentVO.symbol,
                        AnalyticsEventParam.TradeType to orderItem.instrumentVO.productType.analyticsType(),
                        AnalyticsEventParam.Side to orderItem.pendingOrderVO.orderSide.analytics(),
                        AnalyticsEventParam.EventLocation to orderItem.configVO.location.analyticsLocation(),
                        AnalyticsEventParam.PositionMode to orderItem.configVO.positionModeVO.analyticsTitle(),
                    )
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Builds a controller on a remembered sheet state and provides it as LocalSheetController, the
    // local that Content reads.
    val bottomSheetState = rememberBottomSheetState()
    val bottomSheetController = remember(bottomSheetState) {
        SheetController(bottomSheetState)
    }
    PrexTheme {
        CompositionLocalProvider(LocalSheetController provides bottomSheetController) {
        }
    }
}
