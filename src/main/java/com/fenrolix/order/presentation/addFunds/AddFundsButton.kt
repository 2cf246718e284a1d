/*
 * Decides when an add-funds prompt appears on the order form and renders it. The addFundsButtonRO
 * extensions reduce the current perpetual or spot order value to an AddFundsButtonRO whose
 * isAvailableAmountZero flag drives the button's visibility. On click the button first calls the
 * user action's onClickAddFundsButton and then opens AddFundsSheet in the shared bottom sheet
 * controller. The remember helpers build a perp or spot user action that pairs the model's sheet
 * user action with a click handler that logs the model's current order value.
 */
package com.fenrolix.order.presentation.addFunds

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.base.SpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.presentation.holding.spot.SpotOrderModel
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import com.fenrolix.util.PrexLog

/**
 * Applied after the caller's modifier in the Button chain, so it sets the button height together
 * with the full-width fill.
 */
private val AddFundsButtonHeight = 36.dp

fun PerpetualOrderControllerVO.addFundsButtonRO(): AddFundsButtonRO {
    // Each order type checks the available amount in its own input currency; a null value or any
    // other type maps to AddFundsButtonRO.empty.
    return when (val value: PerpetualOrderVO? = value) {
        is MarginOrderVO -> AddFundsButtonRO(isAvailableAmountZero = value.marginAvailableInQuoteCurrency.isZero)
        is QtyInQuoteCurrencyOrderVO -> AddFundsButtonRO(isAvailableAmountZero = value.qtyAvailableInQuoteCurrency.isZero)
        is QtyInBaseCurrencyOrderVO -> AddFundsButtonRO(isAvailableAmountZero = value.qtyAvailableInBaseCurrency.isZero)
        else -> AddFundsButtonRO.empty
    }
}

/**
 * Sell orders always produce false, so they never show the button. Buy orders check the amount
 * available in their input currency. A null value or any other type falls back to
 * AddFundsButtonRO.empty.
 */
fun SpotOrderControllerVO.addFundsButtonRO(): AddFundsButtonRO {
    return when (val value: SpotOrderVO? = value) {
        is SellQtyInQuoteCurrencySpotOrderVO -> AddFundsButtonRO(isAvailableAmountZero = false)
        is SellQtyInBaseCurrencySpotOrderVO -> AddFundsButtonRO(isAvailableAmountZero = false)
        is BuyQtyInQuoteCurrencySpotOrderVO -> AddFundsButtonRO(isAvailableAmountZero = value.qtyAvailableInQuoteCurrency.isZero)
        is BuyQtyInBaseCurrencySpotOrderVO -> AddFundsButtonRO(isAvailableAmountZero = value.qtyAvailableInBaseCurrency.isZero)
        else -> AddFundsButtonRO.empty
    }
}

@Composable
fun AddFundsButton(
    modifier: Modifier = Modifier,
    ro: AddFundsButtonRO,
    userAction: AddFundsButtonUserAction,
) {
    // Read here so the click handler can open the bottom sheet. It is also a key of the remembered
    // handler, so a different controller yields a new lambda.
    val sheetController = LocalSheetController.current

    // Shown only while the available amount is zero, fading in and out. The outer box always fills
    // the width; the caller's modifier is passed only to the Button.
    AnimatedVisibility(
        modifier = Modifier.fillMaxWidth(),
        visible = ro.isAvailableAmountZero,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Keyed on userAction, sheetController and ro, so the lambda is rebuilt whenever any of
        // them changes and never captures a stale one.
        val onClick: () -> Unit = remember(userAction, sheetController, ro) {
            {
                // The click is reported to the user action before the sheet opens.
                userAction.onClickAddFundsButton()
                sheetController.openSheet(CommonBottomSheet) {
                    // The flag comes from the ro captured when this lambda was remembered, not
                    // from a later recomposition.
                    AddFundsSheet(
                        hasZeroAvailableFunds = ro.isAvailableAmountZero,
                        userAction = userAction.addFundsSheetUserAction,
                    )
                }
            }
        }
        // Drawn as a transparent outlined button with a 1 dp white border and 4 dp corners.
        Button(
            modifier = modifier
                .height(AddFundsButtonHeight)
                .fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
            ),
            border = BorderStroke(
                1.dp,
                PrexTheme.color.white,
            ),
            contentPadding = PaddingValues(horizontal = 20.dp),
            onClick = onClick,
            content = {},
        )
    }
}

@Composable
fun rememberPerpAddFundsButtonUserAction(model: PerpOrderModel): AddFundsButtonUserAction {
    val sheetUserAction = rememberPerpAddFundsSheetUserAction(model)
    // A new action object is created only when the model or the sheet action changes. Otherwise
    // the same instance survives recomposition, which keeps AddFundsButton's remembered click
    // handler stable.
    val userAction = remember(model, sheetUserAction) {
        object : AddFundsButtonUserAction {
            override val addFundsSheetUserAction = sheetUserAction

            override fun onClickAddFundsButton() {
                // The message is built at click time, so it logs the model's order value as it is
                // when the user taps, not when this object was created.
                PrexLog.i(
                    tag = "OrderForm",
                    message = model.vo.value.toString(),
                    logId = "AddFundsButtonUserAction.onClickAddFundsButton",
                )
            }
        }
    }
    return userAction
}

@Composable
fun rememberSpotAddFundsButtonUserAction(model: SpotOrderModel): AddFundsButtonUserAction {
    val sheetUserAction = rememberSpotAddFundsSheetUserAction(model)
    // Same structure as the perp version, built from the spot model and its own sheet user action.
    val userAction = remember(model, sheetUserAction) {
        object : AddFundsButtonUserAction {
            override val addFundsSheetUserAction = sheetUserAction

            override fun onClickAddFundsButton() {
                PrexLog.i(
                    tag = "OrderForm",
                    message = model.vo.value.toString(),
                    logId = "AddFundsButtonUserAction.onClickAddFundsButton",
                )
            }
        }
    }
    return userAction
}
