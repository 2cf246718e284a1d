/*
 * Builds and shows a bottom sheet that previews a spot order before the user confirms it. The
 * extension on SpotOrderControllerVO turns whichever of four buy/sell order variants the
 * controller holds into one SpotOrderPreviewSheetRO, with visibility derived from the preview
 * side. SpotPreviewSheetEffect opens the sheet through the current sheet controller when a visible
 * render object arrives, and SpotOrderPreviewSheet lays out symbol info, the order card and the
 * confirm button. The remembered user action clears the model's preview back to
 * SpotOrderPreviewVO.empty when the sheet is dismissed and logs the preview on each callback.
 */
package com.fenrolix.order.presentation.holding.spot.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.copy
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.config.SpotOrderPreviewVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.presentation.holding.spot.SpotOrderModel
import com.fenrolix.util.PrexLog

/**
 * The four branches build the same fields, but each calls the symbolInfoRO, orderInfoCardRO and
 * previewConfirmButtonRO overloads for its own smart-cast variant type. A value that matches none
 * of them falls through to SpotOrderPreviewSheetRO.empty.
 */
fun SpotOrderControllerVO.previewSheetRO(): SpotOrderPreviewSheetRO {
    when (val value = this.value) {
        is BuyQtyInQuoteCurrencySpotOrderVO -> {
            // The sheet counts as visible for every side except ORDER_SIDE_INVALID, so a preview
            // whose side is still invalid yields a hidden sheet even when all its content is
            // built.
            val visible = this.preview.side != OrderSide.ORDER_SIDE_INVALID
            val symbolInfoRO = value.symbolInfoRO()
            // The card takes the side from the preview and the mode from the controller, not from
            // the variant value itself.
            val orderInfoCardRO = value.orderInfoCardRO(
                orderSide = this.preview.side,
                mode = this.orderModeVO
            )
            val previewConfirmButtonRO = value.previewConfirmButtonRO(
                side = this.preview.side
            )
            return SpotOrderPreviewSheetRO(
                visible = visible,
                symbolInfoRO = symbolInfoRO,
                orderInfoCardRO = orderInfoCardRO,
                previewConfirmButtonRO = previewConfirmButtonRO
            )
        }

        is BuyQtyInBaseCurrencySpotOrderVO -> {
            val visible = this.preview.side != OrderSide.ORDER_SIDE_INVALID
            val symbolInfoRO = value.symbolInfoRO()
            val orderInfoCardRO = value.orderInfoCardRO(
                orderSide = this.preview.side,
                mode = this.orderModeVO
            )
            val previewConfirmButtonRO = value.previewConfirmButtonRO(
                side = this.preview.side
            )
            return SpotOrderPreviewSheetRO(
                visible = visible,
                symbolInfoRO = symbolInfoRO,
                orderInfoCardRO = orderInfoCardRO,
                previewConfirmButtonRO = previewConfirmButtonRO
            )
        }

        is SellQtyInQuoteCurrencySpotOrderVO -> {
            val visible = this.preview.side != OrderSide.ORDER_SIDE_INVALID
            val symbolInfoRO = value.symbolInfoRO()
            val orderInfoCardRO = value.orderInfoCardRO(
                orderSide = this.preview.side,
                mode = this.orderModeVO
            )
            val previewConfirmButtonRO = value.previewConfirmButtonRO(
                side = this.preview.side
            )
            return SpotOrderPreviewSheetRO(
                visible = visible,
                symbolInfoRO = symbolInfoRO,
                orderInfoCardRO = orderInfoCardRO,
                previewConfirmButtonRO = previewConfirmButtonRO
            )
        }

        is SellQtyInBaseCurrencySpotOrderVO -> {
            val visible = this.preview.side != OrderSide.ORDER_SIDE_INVALID
            val symbolInfoRO = value.symbolInfoRO()
            val orderInfoCardRO = value.orderInfoCardRO(
                orderSide = this.preview.side,
                mode = this.orderModeVO
            )
            val previewConfirmButtonRO = value.previewConfirmButtonRO(
                side = this.preview.side
            )
            return SpotOrderPreviewSheetRO(
                visible = visible,
                symbolInfoRO = symbolInfoRO,
                orderInfoCardRO = orderInfoCardRO,
                previewConfirmButtonRO = previewConfirmButtonRO
            )
        }

    }
    return SpotOrderPreviewSheetRO.empty
}

@Composable
fun SpotPreviewSheetEffect(
    ro: SpotOrderPreviewSheetRO,
    action: SpotPreviewSheetUserAction,
    content: @Composable () -> Unit,
) {
    val sheetController = LocalSheetController.current
    // Keyed on ro, so the block runs again each time a different (non-equal) ro arrives, and
    // openSheet is called again whenever that ro is visible. An invisible ro does nothing here and
    // does not close a sheet that is already open.
    LaunchedEffect(ro) {
        if (ro.visible) {
            sheetController.openSheet(
                sheet = CommonBottomSheet,
                onDismiss = {
                    action.onSheetDismissed()
                },
                content = {
                    content.invoke()
                }
            )
        }
    }
}

@Composable
fun SpotOrderPreviewSheet(
    modifier: Modifier = Modifier,
    ro: SpotOrderPreviewSheetRO,
    action: SpotPreviewSheetUserAction
) {
    // The constant key makes this run once when the sheet content enters composition. onDispose
    // calls onSheetDismissed, so the dismiss path can run twice for one sheet: once from the
    // controller's onDismiss and once here.
    DisposableEffect(true) {
        action.onSheetVisible()
        onDispose { action.onSheetDismissed() }
    }
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spacers set fixed gaps of 12, 20 and 20 dp between the header, the card and the
        // button inside the 16/20 dp padding.
        Spacer(Modifier.height(12.dp))
        SpotSymbolInfo(modifier = Modifier.fillMaxWidth(), ro = ro.symbolInfoRO)
        Spacer(Modifier.size(20.dp))
        OrderInfoCard(modifier = Modifier.fillMaxWidth(), ro = ro.orderInfoCardRO)
        Spacer(Modifier.height(20.dp))
        PreviewConfirmButton(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.previewConfirmButtonRO,
            action = action.confirmButtonUserAction
        )
    }
}

@Composable
fun rememberSpotOrderPreviewSheetUserAction(model: SpotOrderModel): SpotPreviewSheetUserAction {
    // This inner action is read when the remembered object is created, so the object keeps that
    // first instance until model changes, even if a later recomposition returns a different one.
    val previewConfirmButtonUserAction = rememberPreviewConfirmButtonUserAction(model = model)
    // Keyed on model, so the same action object survives recompositions and is rebuilt only for a
    // different model.
    return remember(model) {
        object : SpotPreviewSheetUserAction {
            override val confirmButtonUserAction: PreviewConfirmButtonUserAction =
                previewConfirmButtonUserAction
            /**
             * Only logs the current preview; it does not change any state.
             */
            override fun onSheetVisible() {
                PrexLog.d(
                    tag = "OrderForm",
                    message = "{preview:${model.vo.preview}}",
                    logId = "SpotPreviewSheetUserAction.onSheetVisible"
                )
            }

            override fun onSheetDismissed() {
                // The equality guard skips updateVO when the preview is already empty, so the
                // second call from the dispose path writes nothing.
                if (model.vo.preview != SpotOrderPreviewVO.empty) {
                    model.updateVO {
                        it.copy(preview = SpotOrderPreviewVO.empty)
                    }
                }
                // The log runs after the update, so it reads the preview as it stands after the
                // clear, normally the empty one.
                PrexLog.d(
                    tag = "OrderForm",
                    message = "{preview:${model.vo.preview}}",
                    logId = "PerpPreviewSheetUserAction.onSheetDismissed"
                )
            }

            /**
             * Same clearing and logging as onSheetDismissed, under a separate log id.
             */
            override fun onSheetDisposed() {
                if (model.vo.preview != SpotOrderPreviewVO.empty) {
                    model.updateVO {
                        it.copy(preview = SpotOrderPreviewVO.empty)
                    }
                }
                PrexLog.d(
                    tag = "OrderForm",
                    message = "{preview:${model.vo.preview}}",
                    logId = "PerpPreviewSheetUserAction.onSheetDisposed"
                )
            }

        }
    }
}
