/*
 * Builds and draws the confirm button of the perpetual order preview sheet and turns a click on it
 * into an order submission. A click closes the sheet and passes a per-button UUID to the
 * remembered action. That action reads the stop-loss toggle and percent, builds a market or
 * stop-market request from the model's order state, logs it and dispatches it. It then saves the
 * stop-loss setting and clears the preview. The button's title, color and enabled flag come from
 * previewConfirmButtonRO, which is chosen by order side.
 */
package com.fenrolix.order.presentation.open.perp.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.longShortColor
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalAppStartTTIHelper
import com.fenrolix.library.fds.parts.toggle.ToggleType
import com.fenrolix.library.fds.parts.toggle.isOn
import com.fenrolix.order.domain.open.RequestPerpConditionalOrderAction
import com.fenrolix.order.domain.open.RequestPerpOrderSubmitAction
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.open.perp.conditionalOrderRequestVO
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.entities.open.perp.marketOrderRequestVO
import com.fenrolix.order.entities.open.perp.priceConfigVO
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.base.orderAvailableAfterSubmitRequest
import com.fenrolix.order.entities.open.perp.config.AutoStopLossConfigVO
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderPreviewVO
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderSettingVO
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import java.math.RoundingMode
import kotlin.collections.emptySet

/**
 * Single callback the preview button invokes when tapped; its argument is used as the order
 * request id.
 */
interface PreviewConfirmButtonUserAction {
  fun onClickConfirmButton(title: String)
}

/**
 * Builds the click action from the model and the stop-loss percent and toggle states, whose values
 * are read when the button is clicked.
 */
@Composable
fun rememberPreviewConfirmButtonUserAction(
    model: PerpOrderModel,
    stopLossPercentInput: IntState,
    stopLossToggleType: State<ToggleType>,
): PreviewConfirmButtonUserAction {
    // Read during composition because a composition local can't be read inside the click callback.
    val appStartTTIHelper = LocalAppStartTTIHelper.current
    // The object is recreated only when the model or a state holder changes. The holders' values
    // are read at click time, so later edits to the percent or toggle are seen without building a
    // new object.
    return remember(model, stopLossPercentInput, stopLossToggleType) {
        object : PreviewConfirmButtonUserAction {
            /**
             * The argument becomes the request id of the submitted order and the key used when
             * logging it.
             */
            override fun onClickConfirmButton(orderId: String) {
                appStartTTIHelper.onOrderConfirmClick()
                // order request, 이후 세팅값 저장
                val isStopLossOn = stopLossToggleType.value.isOn
                // Turns the percent input into a ratio: 5 is scaled to 5.00 and divided by 100,
                // giving 0.05. With the toggle off, the input is ignored and the default ratio is
                // stored instead.
                val slRatio =
                    stopLossPercentInput.intValue.toPrexNumber().setScale(2, RoundingMode.HALF_UP).safeDiv(100)
                        .takeIf { isStopLossOn }
                        ?: AutoStopLossConfigVO.DefaultStopLossRatio
                // Keeps the rest of the saved auto stop-loss config and replaces its first two
                // properties with the toggle's on state and the ratio above.
                val newAutoStopLossConfigVO =
                    model.vo.settingVO.autoStopLossConfigVO
                        .copy(stopLossToggleType.value.isOn, slRatio)
                val newSetting =
                    model.vo.settingVO.copy(
                        autoStopLossConfigVO = newAutoStopLossConfigVO,
                    )
                // One timestamp is shared by the log entry and the request, so the two match.
                val timestamp = model.timeHelper.trustedTimeStampInNano
                // Only these three order types submit. Any other type does nothing, so no log,
                // dispatch or setting save happens.
                when (model.vo.priceConfigVO.orderType) {
                    OrderTypeDto.ORDER_TYPE_MARKET -> {
                        // Taken from the store state at click time and passed to the submit
                        // action.
                        val userId = model.multiStore2ActionDispatcher.store.state.user.userId
                        // Only the market request carries the new auto stop-loss config. A null
                        // request skips logging, dispatch and the reset.
                        model.vo.marketOrderRequestVO(
                            requestId = orderId,
                            timestamp = timestamp,
                            autoStopLossConfig = newAutoStopLossConfigVO
                        )?.let {
                            model.logOrderSubmitRequest(orderId, timestamp)
                            model.sendBuyCryptoClickEvent(it)
                            model.dispatch(RequestPerpOrderSubmitAction(userId, model.vo.value.instrumentVO.symbol, model.vo.positionModeVO, it))
                            // The new setting is saved only after a request was built and
                            // dispatched.
                            resetVOAfterSubmitOrder(it.side, newSetting)
                        }
                    }
                    OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
                        // Stop-market requests are built without the new auto stop-loss config and
                        // sent as a conditional-order action tagged with this type.
                        model.vo.conditionalOrderRequestVO(
                            requestId = orderId,
                            timestamp = timestamp
                        )?.let {
                            model.logOrderSubmitRequest(orderId, timestamp)
                            model.sendBuyCryptoClickEvent(it)
                            model.dispatch(
                                RequestPerpConditionalOrderAction(
                                    orderType = OrderTypeDto.ORDER_TYPE_STOP_MARKET,
                                    symbol = model.vo.value.instrumentVO.symbol,
                                    displayShortName = model.vo.value.instrumentVO.displayShortName,
                                    positionModeVO = model.vo.positionModeVO,
                                    reqVO = it
                                )
                            )
                            resetVOAfterSubmitOrder(it.side, newSetting)
                        }
                    }
                    // Same flow as stop market; only the order type in the action differs.
                    OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> {
                        model.vo.conditionalOrderRequestVO(
                            requestId = orderId,
                            timestamp = timestamp
                        )?.let {
                            model.logOrderSubmitRequest(orderId, timestamp)
                            model.sendBuyCryptoClickEvent(it)
                            model.dispatch(
                                RequestPerpConditionalOrderAction(
                                    orderType = OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME,
                                    symbol = model.vo.value.instrumentVO.symbol,
                                    displayShortName = model.vo.value.instrumentVO.displayShortName,
                                    positionModeVO = model.vo.positionModeVO,
                                    reqVO = it
                                )
                            )
                            resetVOAfterSubmitOrder(it.side, newSetting)
                        }
                    }
                    else -> {}
                }
            }

            private fun resetVOAfterSubmitOrder(
                side: OrderSide,
                setting: PerpetualOrderSettingVO
            ) {
                // If no further order is possible on this side, the amount is cleared. Otherwise
                // it is kept so the same amount can be sent again. Both paths drop the preview and
                // store the new setting; the shortcut selection follows from the amount.
                if (!model.vo.value.orderAvailableAfterSubmitRequest(side)) {
                    // the order can't be placed again, so the entered amount is cleared too
                    model.updateVO {
                        this.copy(inputAmount = NumberInputVO.empty, settingVO = setting)
                            .copy(preview = PerpetualOrderPreviewVO.empty)
                    }
                } else {
                    model.updateVO {
                        this.copy(settingVO = setting)
                            .copy(preview = PerpetualOrderPreviewVO.empty)
                    }
                }
            }
        }
    }
}

/**
 * Maps the order side to button content. Buy and sell each give an enabled button titled with the
 * instrument's short display name in that side's string. Any other side returns the empty,
 * disabled button.
 */
fun PerpetualOrderControllerVO.previewConfirmButtonRO(side: OrderSide): PreviewConfirmButtonRO {
    val symbolName =
        value.instrumentVO.displayShortName
    return when (side) {
        OrderSide.ORDER_SIDE_BUY -> PreviewConfirmButtonRO(
            title =
            ResourceProvider.getString(
                R.string.Trade_r250401_Buy_symbol_long_button,
                symbolName
            ),
            enabled = true,
            orderSide = side
        )

        OrderSide.ORDER_SIDE_SELL -> PreviewConfirmButtonRO(
            title = ResourceProvider.getString(
                R.string.Trade_r250401_Sell_symbol_short_button,
                symbolName
            ),
            enabled = true,
            orderSide = side
        )

        else -> PreviewConfirmButtonRO.empty
    }
}

/**
 * Draws the confirm button filled with the side's long/short color and the title text.
 */
@Composable
fun PreviewConfirmButton(
    modifier: Modifier = Modifier,
    ro: PreviewConfirmButtonRO,
    action: PreviewConfirmButtonUserAction,
) {
    val sheetController = LocalSheetController.current
    // Generated once and kept across recompositions, so every click on this button instance passes
    // the same id.
    val orderUUID = remember { getUUIDString() }
    val onClick = singleClickable({
        // The sheet is asked to close first, and then the action submits with the remembered id.
        sheetController.closeSheet()
        action.onClickConfirmButton(orderUUID)
    })
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = ro.enabled,
        shape = RoundedCornerShape(4.dp),
        colors =
        ButtonDefaults.buttonColors(
            containerColor = ro.orderSide.longShortColor,
            disabledContainerColor = ro.orderSide.longShortColor
        ),
        contentPadding = PaddingValues(vertical = 16.dp),
        content = {
            PrexText(
                text = ro.title,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongM
            )
        }
    )
}
