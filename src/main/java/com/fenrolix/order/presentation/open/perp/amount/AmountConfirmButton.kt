/*
 * Builds the data for the buy and sell confirm buttons of the perpetual order amount form, draws
 * them, and handles their clicks. amountConfirmButtonGroupRO picks a button set by order type.
 * Each button is enabled unless buttonDisabled finds a blocking error for its side.
 * AmountConfirmButtonGroup lays the two ConfirmButtons side by side and forwards clicks to the
 * action object that rememberAmountConfirmButtonGroupUserAction builds. A click closes the
 * keyboard, runs error checks, reports the click and runs warning checks; only then does it store
 * a preview for the chosen side in the model.
 */
package com.fenrolix.order.presentation.open.perp.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.entities.open.perp.priceConfigVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderVO
import com.fenrolix.order.entities.open.perp.base.checkErrorsWhenClickConfirmButton
import com.fenrolix.order.entities.open.perp.base.checkWarningsOnExecuteOrder
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderPreviewVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderErrorVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderErrorVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderErrorVO
import com.fenrolix.order.presentation.form.orderFormBuyLong
import com.fenrolix.order.presentation.form.orderFormSellShort
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.form.state.closeKeyboard
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import com.fenrolix.util.PrexLog

import com.android.fenrolix.core.presentation.R

/**
 * Market orders get buttons that also show an estimated price. Both stop-market types get
 * label-only buttons. Any other order type yields AmountConfirmButtonGroupRO.empty.
 */
fun PerpetualOrderControllerVO.amountConfirmButtonGroupRO(): AmountConfirmButtonGroupRO {
    return when(priceConfigVO.orderType) {
        OrderTypeDto.ORDER_TYPE_MARKET -> value.marketOrderButtonRO()
        OrderTypeDto.ORDER_TYPE_STOP_MARKET, OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> value.triggerOrderButtonRO()
        else -> AmountConfirmButtonGroupRO.empty
    }
}

/**
 * Each side's second line is that side's best-offer estimate from priceConfigVO, cut to the
 * instrument's price precision and printed with a comma. Both buttons read the same errors
 * collection, checked once per side.
 */
private fun PerpetualOrderVO.marketOrderButtonRO(): AmountConfirmButtonGroupRO {
    return AmountConfirmButtonGroupRO(
        buyButtonRO = ConfirmButtonRO(
            orderSide = OrderSide.ORDER_SIDE_BUY,
            buttonText = ResourceProvider.getString(R.string.Trade_r250401_Buy_long_button),
            anotherText = priceConfigVO.bestOfferEstimate(OrderSide.ORDER_SIDE_BUY).setDisplayPrecision(instrumentVO.pricePrecision).toString(
                useComma = true
            ),
            enabled = errors.buttonDisabled(OrderSide.ORDER_SIDE_BUY).not(),
        ),
        sellButtonRO = ConfirmButtonRO(
            orderSide = OrderSide.ORDER_SIDE_SELL,
            buttonText = ResourceProvider.getString(R.string.Trade_r250401_Sell_short_button),
            anotherText = priceConfigVO.bestOfferEstimate(OrderSide.ORDER_SIDE_SELL).setDisplayPrecision(instrumentVO.pricePrecision).toString(
                useComma = true
            ),
            enabled = errors.buttonDisabled(OrderSide.ORDER_SIDE_SELL).not()
        )
    )
}

/**
 * Same buttons as the market case, but anotherText is null, so AmountConfirmButtonGroup draws only
 * the label.
 */
private fun PerpetualOrderVO.triggerOrderButtonRO(): AmountConfirmButtonGroupRO {
    return AmountConfirmButtonGroupRO(
        buyButtonRO = ConfirmButtonRO(
            orderSide = OrderSide.ORDER_SIDE_BUY,
            buttonText = ResourceProvider.getString(R.string.Trade_r250401_Buy_long_button),
            anotherText = null,
            enabled = errors.buttonDisabled(OrderSide.ORDER_SIDE_BUY).not(),
        ),
        sellButtonRO = ConfirmButtonRO(
            orderSide = OrderSide.ORDER_SIDE_SELL,
            buttonText = ResourceProvider.getString(R.string.Trade_r250401_Sell_short_button),
            anotherText = null,
            enabled = errors.buttonDisabled(OrderSide.ORDER_SIDE_SELL).not()
        )
    )
}

// Max-size errors only disable the button of the side they were raised for.
private fun Collection<PerpetualOrderErrorVO>.buttonDisabled(side: OrderSide): Boolean {
    // Errors are matched by their exact runtime class, so a subclass of a listed error would not
    // count. An error whose class is not listed never disables a button.
    val errorSubClassToCheck = listOf(
        PerpetualOrderErrorVO.LessThanMinLeverage::class,
        PerpetualOrderErrorVO.MaxPositionCountReached::class,
        MarginOrderErrorVO.LessThanMinMargin::class,
        QtyInQuoteCurrencyOrderErrorVO.LessThanMinQty::class,
        QtyInBaseCurrencyOrderErrorVO.LessThanMinQty::class,

        MarginOrderErrorVO.MoreThanMaxMargin::class,
        QtyInQuoteCurrencyOrderErrorVO.MoreThanMaxQty::class,
        QtyInBaseCurrencyOrderErrorVO.MoreThanMaxQty::class,

        MarginOrderErrorVO.MoreThanAvailableMargin::class,
        QtyInQuoteCurrencyOrderErrorVO.MoreThanAvailableQty::class,
        QtyInBaseCurrencyOrderErrorVO.MoreThanAvailableQty::class,
    )
    // The when is true only for a max-size error raised for the other side, and negating it lets
    // every listed error through except those. Example: with only
    // MarginOrderErrorVO.MoreThanMaxMargin for SELL, buttonDisabled(BUY) is false and
    // buttonDisabled(SELL) is true. A LessThanMinMargin error disables both sides. An empty
    // collection disables neither.
    return any { error ->
        when (error) {
            is MarginOrderErrorVO.MoreThanMaxMargin -> error.orderSide != side
            is QtyInQuoteCurrencyOrderErrorVO.MoreThanMaxQty -> error.orderSide != side
            is QtyInBaseCurrencyOrderErrorVO.MoreThanMaxQty -> error.orderSide != side
            else -> false
        }.not() && errorSubClassToCheck.contains(error::class)
    }
}

@Composable
fun AmountConfirmButtonGroup(
    modifier: Modifier = Modifier,
    ro: AmountConfirmButtonGroupRO,
    action: AmountConfirmButtonGroupUserAction,
) {
    // Two buttons of equal weight sit 6 dp apart, buy on the left and sell on the right, both at
    // ConfirmButtonHeight.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The buy button carries the orderFormBuyLong modifier, and its click passes through
        // singleClickable before reaching onBuyButtonClicked.
        ConfirmButton(
            modifier = Modifier
                .weight(1f)
                .height(ConfirmButtonHeight)
                .orderFormBuyLong(),
            ro = ro.buyButtonRO,
            onClick = singleClickable { action.onBuyButtonClicked() }
        ) {
            Text(
                text = it.buttonText,
                style = PrexTheme.typeScale.textStrongL.copy(
                    color = PrexTheme.fdsColor.textOnInteractionEmphasis
                )
            )
            // The value is copied into a local so the null-or-empty check smart-casts it to
            // String. The second line is drawn only for a non-empty estimate, which never happens
            // for trigger orders.
            val anotherText = it.anotherText
            if (!anotherText.isNullOrEmpty()) {
                Text(
                    text = anotherText,
                    style = PrexTheme.typeScale.textStrongL.copy(
                        color = PrexTheme.fdsColor.textOnInteractionEmphasis
                    )
                )
            }
        }
        // Mirrors the buy button with the sell side's modifier, data and callback.
        ConfirmButton(
            modifier = Modifier
                .weight(1f)
                .height(ConfirmButtonHeight)
                .orderFormSellShort(),
            ro = ro.sellButtonRO,
            onClick = singleClickable { action.onSellButtonClicked() }
        ) {
            Text(
                text = it.buttonText,
                style = PrexTheme.typeScale.textStrongL.copy(
                    color = PrexTheme.fdsColor.textOnInteractionEmphasis
                )
            )
            val anotherText = it.anotherText
            if (!anotherText.isNullOrEmpty()) {
                Text(
                    text = anotherText,
                    style = PrexTheme.typeScale.textStrongL.copy(
                        color = PrexTheme.fdsColor.textOnInteractionEmphasis
                    )
                )
            }
        }
    }
}

/**
 * Wraps a Material3 Button whose enabled state and background come from ro. Its content is stacked
 * in a horizontally centered column.
 */
@Composable
private fun ConfirmButton(
    modifier: Modifier = Modifier,
    ro: ConfirmButtonRO,
    onClick: () -> Unit,
    content: @Composable ColumnScope.(ConfirmButtonRO) -> Unit
) {
    // The disabled and enabled containers get the same side color, so a disabled button keeps its
    // buy or sell background.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = ro.enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ro.containerColor(),
            disabledContainerColor = ro.containerColor()
        ),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 8.dp
        ),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content lambda receives this same ro, which is how the label and the estimate
            // reach the Text calls.
            content(ro)
        }
    }
}

@Composable
private fun ConfirmButtonRO.containerColor(): Color {
    // Covers each OrderSide value; ORDER_SIDE_INVALID falls back to the disabled interaction
    // color.
    return when (orderSide) {
        OrderSide.ORDER_SIDE_BUY -> PrexTheme.fdsColor.bgAccentBuy
        OrderSide.ORDER_SIDE_SELL -> PrexTheme.fdsColor.bgAccentSell
        OrderSide.ORDER_SIDE_INVALID -> PrexTheme.fdsColor.bgInteractionDisabled
    }
}

/**
 * Shared height of both confirm buttons.
 */
private val ConfirmButtonHeight = 46.dp

@Composable
fun rememberAmountConfirmButtonGroupUserAction(
    model: PerpOrderModel,
    keyboardState: KeyboardAnimationState,
    bottomSheetState: PrexPersistentBottomSheetState,
): AmountConfirmButtonGroupUserAction {
    // Built on every composition and used as a remember key, so the action object is rebuilt
    // whenever it or model changes.
    val warningUserAction = amountConfirmWarningUserAction(model)

    return remember(
        model,
        warningUserAction
    ) {
        object : AmountConfirmButtonGroupUserAction {
            override fun onBuyButtonClicked() {
                // The keyboard closes first, so it closes even when the checks below stop the
                // click.
                keyboardState.closeKeyboard()

                // Errors are checked on the current VO snapshot for the buy side. If any are
                // found, they are written to externalErrors and the click ends there, with no
                // click reported and no preview set.
                model.vo.value.checkErrorsWhenClickConfirmButton(
                    OrderSide.ORDER_SIDE_BUY
                ).let { errors ->
                    if (errors.isNotEmpty()) {
                        PrexLog.d("OrderForm", "errors: $errors", logId = "AmountConfirmButtonGroupUserAction.onBuyButtonClicked")
                        model.updateVO { copy(externalErrors = errors) }
                        return
                    }
                }

                // Reached only after the error check passes and before the warning check, so the
                // click is reported even if a warning then stops the preview.
                model.sendOrderFormOrderClick(
                    side = OrderSide.ORDER_SIDE_BUY,
                    keyboardAnimationState = keyboardState,
                    bottomSheetState = bottomSheetState,
                )

                // Warnings are checked on the vo holder itself, not on its value. Any warning is
                // handed to warningUserAction, and the preview is not set.
                model.vo.checkWarningsOnExecuteOrder(
                    side = OrderSide.ORDER_SIDE_BUY
                ).let { warnings ->
                    if (warnings.isNotEmpty()) {
                        PrexLog.d("OrderForm", "warnings: $warnings", logId = "AmountConfirmButtonGroupUserAction.onBuyButtonClicked")
                        warningUserAction.onWarningOccured(warnings)
                        return
                    }
                }

                // Reached only with no errors and no warnings. Sets a buy preview and clears any
                // externalErrors left by an earlier failed click.
                model.updateVO {
                    copy(
                        preview = PerpetualOrderPreviewVO(OrderSide.ORDER_SIDE_BUY)
                    ).copy(externalErrors = emptySet())
                }
            }

            override fun onSellButtonClicked() {
                // Runs the same steps in the same order as the buy handler, for the sell side.
                keyboardState.closeKeyboard()

                model.vo.value.checkErrorsWhenClickConfirmButton(
                    OrderSide.ORDER_SIDE_SELL
                ).let { errors ->
                    if (errors.isNotEmpty()) {
                        PrexLog.d("OrderForm", "errors: $errors", logId = "AmountConfirmButtonGroupUserAction.onSellButtonClicked")
                        model.updateVO { copy(externalErrors = errors) }
                        return
                    }
                }

                model.sendOrderFormOrderClick(
                    side = OrderSide.ORDER_SIDE_SELL,
                    keyboardAnimationState = keyboardState,
                    bottomSheetState = bottomSheetState,
                )

                model.vo.checkWarningsOnExecuteOrder(
                    side = OrderSide.ORDER_SIDE_SELL
                ).let { warnings ->
                    if (warnings.isNotEmpty()) {
                        PrexLog.d("OrderForm", "warnings: $warnings", logId = "AmountConfirmButtonGroupUserAction.onSellButtonClicked")
                        warningUserAction.onWarningOccured(warnings)
                        return
                    }
                }

                // Sets a sell preview and clears stale externalErrors; reached only when both
                // checks come back empty.
                model.updateVO {
                    copy(
                        preview = PerpetualOrderPreviewVO(OrderSide.ORDER_SIDE_SELL)
                    ).copy(externalErrors = emptySet())
                }
            }
        }
    }
}
