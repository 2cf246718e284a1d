/*
 * Builds the preview sheet's confirm button and the action it triggers. previewConfirmButtonRO
 * turns an order side into a label and an enabled flag. PreviewConfirmButton draws that state, and
 * on a click it closes the sheet and passes a request id kept for the composition to the action.
 * rememberPreviewConfirmButtonUserAction turns the click into steps on a SpotOrderModel, in this
 * order: build the request, stopping if it is null; log; send analytics; dispatch the submit
 * action; clear the input where needed; clear the preview.
 */
package com.fenrolix.order.presentation.holding.spot.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.longShortColor
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalAppStartTTIHelper
import com.fenrolix.order.domain.open.RequestConditionalSpotOrderSubmitAction
import com.fenrolix.order.domain.open.RequestMarketSpotOrderSubmitAction
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.open.spot.conditionalOrderRequestVO
import com.fenrolix.order.entities.open.spot.copy
import com.fenrolix.order.entities.open.spot.marketOrderRequestVO
import com.fenrolix.order.entities.open.spot.priceConfigVO
import com.fenrolix.order.entities.open.spot.base.SpotOrderVO
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.entities.open.spot.base.orderAvailableAfterSubmitRequest
import com.fenrolix.order.entities.open.spot.config.SpotOrderPreviewVO
import com.fenrolix.order.presentation.holding.spot.SpotOrderModel

/**
 * orderCounterId becomes both the request id of the built order and the requestId in the submit
 * log.
 */
interface PreviewConfirmButtonUserAction {
  fun onClickConfirmButton(orderCounterId: String)
}

/**
 * Buy and sell each give an enabled button whose label is a side-specific string formatted with
 * the instrument's short name. Any other side returns empty, which is disabled, blank and
 * ORDER_SIDE_INVALID.
 */
fun SpotOrderVO.previewConfirmButtonRO(side: OrderSide): PreviewConfirmButtonRO {
    val symbol = instrumentVO.displayShortName

    return when (side) {
        OrderSide.ORDER_SIDE_BUY -> {
            val title = ResourceProvider.getString(
                R.string.Trade_r250401_Buy_symbol_comma_fee_button,
                symbol
            )
            PreviewConfirmButtonRO(
                title = title,
                enabled = true,
                orderSide = side
            )
        }

        OrderSide.ORDER_SIDE_SELL -> {
            val title = ResourceProvider.getString(
                R.string.Trade_r250401_Sell_symbol_comma_fee_button,
                symbol
            )
            PreviewConfirmButtonRO(
                title = title,
                enabled = true,
                orderSide = side
            )
        }

        else -> {
            PreviewConfirmButtonRO.empty
        }
    }
}

@Composable
fun PreviewConfirmButton(
    modifier: Modifier = Modifier,
    ro: PreviewConfirmButtonRO,
    action: PreviewConfirmButtonUserAction,
) {
    val sheetController = LocalSheetController.current
    // remember has no keys, so the id survives recomposition and every tap in the same composition
    // sends the same id. A new id is made only when the button leaves the composition and comes
    // back.
    val orderCounterId = remember { getUUIDString() }
    // The click lambda is rebuilt when sheetController or action changes. It closes the sheet
    // before it runs the action.
    val onClickConfirmButton = singleClickable(remember(sheetController, action) {
        {
            sheetController.closeSheet()
            action.onClickConfirmButton(orderCounterId = orderCounterId)
        }
    })

    // The disabled color equals the enabled color, so a disabled button keeps its side color.
    Button(
        modifier = modifier,
        enabled = ro.enabled,
        onClick = onClickConfirmButton,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ro.orderSide.longShortColor,
            disabledContainerColor = ro.orderSide.longShortColor,
        ),
        contentPadding = PaddingValues(vertical = 16.dp)
    ) {
        PrexText(
            ro.title,
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
    }
}

@Composable
fun rememberPreviewConfirmButtonUserAction(model: SpotOrderModel): PreviewConfirmButtonUserAction {
    val helper = LocalAppStartTTIHelper.current
    return object : PreviewConfirmButtonUserAction {
        override fun onClickConfirmButton(orderCounterId: String) {
            helper.onOrderConfirmClick()
            // The timestamp is read once, so the request and the log line carry the same value.
            val trustedTimeStampInNano = model.timeHelper.trustedTimeStampInNano
            // The price config's order type picks the request builder. Any other type returns
            // before the preview reset, which leaves the preview in place.
            when (model.vo.priceConfigVO.orderType) {
                OrderTypeDto.ORDER_TYPE_MARKET -> {
                    // If no request can be built, the click returns at once: nothing is logged,
                    // sent or dispatched, and the vo is left unchanged.
                    val orderRequestVO = model.vo.marketOrderRequestVO(
                        orderCounterId,
                        trustedTimeStampInNano
                    ) ?: return
                    model.logOrderSubmitRequest(orderCounterId, trustedTimeStampInNano)
                    model.sendBuyCryptoClickEvent(orderRequestVO)

                    model.dispatch(
                        RequestMarketSpotOrderSubmitAction(
                            model.vo.value.instrumentVO.symbol,
                            orderRequestVO.side,
                            orderRequestVO
                        )
                    )
                    // When the side is not available after the submit request, the entered amount
                    // is cleared; otherwise it is kept for another order.
                    if (!model.vo.value.orderAvailableAfterSubmitRequest(orderRequestVO.side)) {
                        model.updateVO { it.copy(inputAmount = NumberInputVO.empty) }
                    }
                }
                OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
                    // Same steps as the market branch, using the conditional request and the
                    // conditional submit action.
                    val orderRequestVO = model.vo.conditionalOrderRequestVO(
                        requestId = orderCounterId,
                        timestamp = trustedTimeStampInNano
                    ) ?: return

                    model.logOrderSubmitRequest(orderCounterId, trustedTimeStampInNano)
                    model.sendBuyCryptoClickEvent(orderRequestVO)

                    model.dispatch(
                        RequestConditionalSpotOrderSubmitAction(
                            model.vo.value.instrumentVO.symbol,
                            orderRequestVO.side,
                            orderRequestVO
                        )
                    )
                    if (!model.vo.value.orderAvailableAfterSubmitRequest(orderRequestVO.side)) {
                        model.updateVO { it.copy(inputAmount = NumberInputVO.empty) }
                    }
                }
                else -> return
            }
            // This line is reached only after a market or stop-market dispatch, and it clears the
            // preview state.
            model.updateVO { it.copy(preview = SpotOrderPreviewVO.empty) }
        }
    }
}
