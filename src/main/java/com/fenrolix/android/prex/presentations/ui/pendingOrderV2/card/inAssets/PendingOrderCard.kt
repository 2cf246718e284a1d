/*
 * Turns a PendingOrderItemVO into the assets-screen pending-order card and renders it: the mapper
 * builds the header, body and cancel-preview sheet parts, and the composable draws the header, the
 * body and a cancel button inside a bordered card. Pressing cancel first runs the user action's
 * onClickCancel, then opens the cancel preview sheet through the SheetController read from
 * LocalSheetController. The card must therefore be composed under a provider of that local. The
 * user-action factory reads the item index from LocalPendingOrderCardItemIndex and looks the order
 * up in the collection model only when the click happens.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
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
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * Each part comes from its own extension on the same receiver VO, so the three parts always
 * describe one order item.
 */
fun PendingOrderItemVO.assetsPendingOrderCardRO(): AssetsPendingOrderCardRO = AssetsPendingOrderCardRO(
    headerRO = pendingOrderCardHeaderRO(),
    bodyRO = pendingOrderCardBodyRO(),
    cancelPreviewSheetRO = pendingOrderCancelPreviewSheetRO(),
)

@Composable
fun AssetsPendingOrderCard(
    modifier: Modifier = Modifier,
    ro: AssetsPendingOrderCardRO,
    userAction: AssetsPendingOrderCardUserAction,
) {

    // Card styling uses a 1dp level-1 border, 8dp corners, and 16dp horizontal by 12dp vertical
    // padding around Content.
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        border = BorderStroke(1.dp, PrexTheme.fdsColor.borderDefaultLevel1),
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Content(
            modifier = Modifier.fillMaxWidth(),
            ro = ro,
            userAction = userAction
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: AssetsPendingOrderCardRO,
    userAction: AssetsPendingOrderCardUserAction,
) {
    // The controller is read during composition so the onClick lambda can capture it, because the
    // click handler runs outside composition and cannot read composition locals itself.
    val sheetController = LocalSheetController.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        PendingOrderCardHeader(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.headerRO,
        )
        Spacer(modifier = Modifier.height(8.dp))
        PendingOrderCardBody(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.bodyRO,
            action = userAction.bodyUserAction
        )
        Spacer(modifier = Modifier.height(16.dp))
        // onClickCancel runs before openSheet, so the analytics event is sent before the sheet
        // appears. The button is a small, neutral, secondary button that spans the full width.
        Button(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Small(false),
            hierarchy = ButtonHierarchy.Secondary,
            colorSet = DefaultButtonColorSet.Neutral,
            onClick = {
                userAction.onClickCancel()
                sheetController.openSheet(CommonBottomSheet) {
                    // The sheet reuses this card's cancelPreviewSheetRO and sheet user action, so
                    // it shows the data the card was last composed with.
                    PendingOrderCancelPreviewSheet(
                        ro = ro.cancelPreviewSheetRO,
                        userAction = userAction.cancelPreviewSheetUserAction
                    )
                }
            },
            content = {
                TextOnlyContent(text = stringResource(R.string.Assets_r250401_Cancel))
            },
        )
    }

}

@Composable
fun assetsPendingOrderCardUserAction(
    model: PendingOrderCardCollectionModel,
): AssetsPendingOrderCardUserAction {
    // The list provides this index for each card. It is captured in the remembered object and used
    // only when cancel is clicked.
    val index = LocalPendingOrderCardItemIndex.current
    val bodyUserAction = pendingOrderBodyUserAction(model)
    val cancelPreviewSheetUserAction = pendingOrderCancelPreviewSheetUserAction(model)
    // The object is rebuilt only when model or index changes, so bodyUserAction and
    // cancelPreviewSheetUserAction stay as they were read when it was last built.
    return remember(
        model,
        index,
    ) {
        // Because the object is remembered with model and index as keys, the card gets the same
        // instance across recompositions until either key changes.
        object : AssetsPendingOrderCardUserAction {
            override val bodyUserAction: PendingOrderCardBodyUserAction = bodyUserAction
            override val cancelPreviewSheetUserAction: PendingOrderCancelPreviewSheetUserAction =
                cancelPreviewSheetUserAction

            override fun onClickCancel() {
                // The order is looked up at click time rather than at composition. If the model
                // returns null for this index, the handler returns and no event is sent.
                val vo = model.getPendingOrderCardItemVO(index) ?: return
                // Five parameters are sent: symbol, product type, order side, event location and
                // position mode. Each is passed through its own analytics mapping, taken from the
                // instrument, pending order and config parts of the VO.
                model.analyticsHelper.sendEvent(
                    AnalyticsEvent.PendingCancelClick,
                    mapOf(
                        AnalyticsEventParam.Symbol to vo.instrumentVO.symbol,
                        AnalyticsEventParam.TradeType to vo.instrumentVO.productType.analyticsType(),
                        AnalyticsEventParam.Side to vo.pendingOrderVO.orderSide.analytics(),
                        AnalyticsEventParam.EventLocation to vo.configVO.location.analyticsLocation(),
                        AnalyticsEventParam.PositionMode to vo.configVO.positionModeVO.analyticsTitle(),
                    )
                )

            }
        }
    }
}

/**
 * Wraps a remembered SheetController in PrexTheme and provides it as LocalSheetController, which
 * is the setup Content needs for its cancel button to open a sheet.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    val sheetState = rememberBottomSheetState()
    // The controller is keyed on sheetState, so a new controller is created only when the sheet
    // state instance changes.
    val sheetController = remember(sheetState) {
        SheetController(sheetState)
    }
    PrexTheme {
        CompositionLocalProvider(LocalSheetController provides sheetController) {
        }
    }

}
