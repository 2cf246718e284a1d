/*
 * Builds and draws the helper line under the perpetual order amount field. The controller's
 * current order value is mapped to a render object. Margin orders get a funds or cap message,
 * given as an amount or a percent, with an optional Add button. Quote- and base-quantity orders
 * get a mode prompt or the converted amount. AmountInputGuide shows this object only while it is
 * not empty and the keypad is hidden. Its user action logs analytics, checks KYC before the
 * add-funds sheet opens, and handles the mode switch tap by writing the amount in the other unit
 * back into the model.
 */
package com.fenrolix.order.presentation.open.perp.amount

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.analytics.analyticsTypeLegacy
import com.fenrolix.android.domain.domain.message.ShowBeforeKycNoticeDialogAction
import com.fenrolix.android.domain.domain.message.ShowKycResubmissionRequiredNoticeDialogAction
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.order.entities.common.applyNumberIfNotEmpty
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.priceConfigVO
import com.fenrolix.order.entities.open.perp.base.analyticsType
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.base.qtyModeVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.order.presentation.addFunds.AddFundsSheetUserAction
import com.fenrolix.order.presentation.addFunds.AddFundsSheet
import com.fenrolix.order.presentation.addFunds.rememberPerpAddFundsSheetUserAction
import com.fenrolix.order.presentation.form.orderFormTextFieldBelowMessage
import com.fenrolix.order.presentation.form.tabOrderFormCurrencyExchangeValue
import com.fenrolix.order.presentation.form.tabOrderFormSizeExchange
import com.fenrolix.order.presentation.open.perp.PerpOrderModel

import java.math.RoundingMode

import com.android.fenrolix.core.presentation.R

/**
 * Picks the builder by the runtime type of the controller's value. Any other order type falls back
 * to AmountInputGuideRO.empty.
 */
internal fun PerpetualOrderControllerVO.amountInputGuideRO(): AmountInputGuideRO = when (val value = this.value) {
    is MarginOrderVO -> amountInputGuideRO(value)
    is QtyInQuoteCurrencyOrderVO -> amountInputGuideRO(value)
    is QtyInBaseCurrencyOrderVO -> amountInputGuideRO(value)
    else -> AmountInputGuideRO.empty
}

/**
 * Compares available margin with the margin cap to choose both the label and the button. With no
 * input, it shows an amount. Example: available 500 and max 300 gives the limit label with 300 and
 * no Add button. Available 200 and max 300 gives the available-funds label with 200 and the Add
 * button. Once an amount is typed, it shows a percent instead.
 */
private fun amountInputGuideRO(
    marginOrder: MarginOrderVO
): AmountInputGuideRO {
    val quoteCurrency = marginOrder.instrumentVO.quoteCurrency
    val displayShortName = marginOrder.instrumentVO.displayShortName
    // Comes from available margin only, not from the cap, and is later passed into AddFundsSheet
    // when the sheet opens.
    val hasZeroAvailableFunds = marginOrder.marginAvailableInQuoteCurrency.isZero
    return if (marginOrder.inputAmountVO.isEmpty()) {
        // The comparison is strict, so when available equals max, the available-funds branch is
        // used and the Add button stays visible.
        val margin = if (marginOrder.marginAvailableInQuoteCurrency > marginOrder.marginMaxInQuoteCurrency) {
            marginOrder.marginMaxInQuoteCurrency.toUsdtAmountString()
        } else {
            marginOrder.marginAvailableInQuoteCurrency.toUsdtAmountString()
        }
        val message = if (marginOrder.marginAvailableInQuoteCurrency > marginOrder.marginMaxInQuoteCurrency) {
            "${ResourceProvider.getString(R.string.Trade_r250401_Input_amount_limit_label, displayShortName)} $margin $quoteCurrency"
        } else {
            "${ResourceProvider.getString(R.string.Trade_r250401_Input_available_funds_label)} $margin $quoteCurrency"
        }
        // showAddFundsButton is the negation of the same available-versus-max comparison. The
        // button therefore appears only when available funds, not the cap, are the limit.
        MarginAmountInputGuideRO(
            message = message,
            hasZeroAvailableFunds = hasZeroAvailableFunds,
            showAddFundsButton = if (marginOrder.marginAvailableInQuoteCurrency > marginOrder.marginMaxInQuoteCurrency) false else true
        )
    } else {
        // Share of the margin cap in percent, truncated to two decimals
        val ratio = marginOrder.marginRatioByMarginCap
            .mul(100.0).round(2, RoundingMode.DOWN)
        // Example: a marginRatioByMarginCap of 0.123456 becomes 12.3456 and then 12.34 after
        // rounding down, before toPercentString formats it.
        val percent = ratio.toPercentString()
        // The label is chosen by the same comparison as the empty-input branch, but only the
        // percent is inserted, with no currency amount.
        val message = if (marginOrder.marginAvailableInQuoteCurrency > marginOrder.marginMaxInQuoteCurrency) {
            ResourceProvider.getString(
                R.string.Trade_r250401_input_percent_max_limit_label,
                percent
            )
        } else {
            ResourceProvider.getString(
                R.string.Trade_r250401_Input_percent_available_funds_label,
                percent
            )
        }
        MarginAmountInputGuideRO(
            message = message,
            hasZeroAvailableFunds = hasZeroAvailableFunds,
            showAddFundsButton = if (marginOrder.marginAvailableInQuoteCurrency > marginOrder.marginMaxInQuoteCurrency) false else true
        )
    }
}

/**
 * In quote-currency mode, an empty input shows the mode prompt with the instrument's short name.
 * Otherwise it shows the base quantity that matches the typed quote amount.
 */
private fun amountInputGuideRO(
    qtyInQuoteCurrencyOrderVO: QtyInQuoteCurrencyOrderVO
): AmountInputGuideRO {
    val displayShortName = qtyInQuoteCurrencyOrderVO
        .instrumentVO.displayShortName
    return if (qtyInQuoteCurrencyOrderVO.inputAmountVO.isEmpty()) {
        QtyAmountInputGuideRO(
            ResourceProvider.getString(R.string.Trade_r250401_Input_mode_quantity, displayShortName)
        )
    } else {
        // Formatted to the instrument's qtyPrecision with useComma enabled, then followed by the
        // short name in the message.
        val qtyInBaseCurrency = qtyInQuoteCurrencyOrderVO.qtyInbaseCurrency
            .toString(
                qtyInQuoteCurrencyOrderVO.instrumentVO.qtyPrecision,
                useComma = true
            )
        QtyAmountInputGuideRO("$qtyInBaseCurrency $displayShortName")
    }
}

/**
 * In base-currency mode, an empty input shows a prompt without format arguments. Otherwise it
 * shows the quote-currency value formatted by toUsdtAmountString, followed by the quote currency
 * code.
 */
private fun amountInputGuideRO(
    qtyInBaseCurrencyOrderVO: QtyInBaseCurrencyOrderVO
): AmountInputGuideRO {
    val quoteCurrency = qtyInBaseCurrencyOrderVO.instrumentVO.quoteCurrency
    return if (qtyInBaseCurrencyOrderVO.inputAmountVO.isEmpty()) {
        QtyAmountInputGuideRO(
            ResourceProvider.getString(R.string.Trade_r250401_Input_mode_position_usdt_size)
        )
    } else {
        val qtyInQuoteCurrency = qtyInBaseCurrencyOrderVO.qtyInQuoteCurrency.toUsdtAmountString()
        QtyAmountInputGuideRO("$qtyInQuoteCurrency $quoteCurrency")
    }
}

/**
 * The caller's modifier goes to the inner Box, while AnimatedVisibility always fills the width.
 * Changing either ro's emptiness or isKeypadVisible fades the guide in or out.
 */
@Composable
internal fun AmountInputGuide(
    modifier: Modifier = Modifier,
    ro: AmountInputGuideRO,
    isKeypadVisible: Boolean,
    userAction: AmountInputGuideUserAction,
) {
    AnimatedVisibility(
        visible = ro.isEmpty.not() && isKeypadVisible.not(),
        modifier = Modifier.fillMaxWidth(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(modifier = modifier) {
            when (ro) {
                is MarginAmountInputGuideRO -> {
                    // Read here in composition because CompositionLocal values cannot be read
                    // inside the non-composable onClickAdd lambda.
                    val sheetController = LocalSheetController.current
                    MarginAmountInputGuide(
                        modifier = Modifier.fillMaxWidth(),
                        ro = ro,
                        onClickAdd = {
                            val shouldShowAddFundsScreen = userAction.onClickAddAsset()
                            if (shouldShowAddFundsScreen) {
                                // Runs only when onClickAddAsset returns true, meaning both KYC
                                // checks passed. Dismissing the sheet is forwarded to the
                                // add-funds user action. The sheet receives hasZeroAvailableFunds
                                // from the ro captured in this composition.
                                sheetController.openSheet(
                                    sheet = CommonBottomSheet,
                                    onDismiss = {
                                        userAction.addFundsSheetUserAction.onSheetDismissed()
                                    },
                                    content = {
                                        AddFundsSheet(
                                            hasZeroAvailableFunds = ro.hasZeroAvailableFunds,
                                            userAction = userAction.addFundsSheetUserAction
                                        )
                                    }
                                )
                            }
                        }
                    )
                }

                is QtyAmountInputGuideRO -> {
                    // The whole row is the tap target for the mode switch. wrapContentWidth keeps
                    // the clickable area to the icon and text instead of the full width.
                    QtyAmountInputGuide(
                        modifier = Modifier
                            .wrapContentWidth()
                            .singleClickable(
                                onClick = {
                                    userAction.onModeSwitchButtonClicked()
                                }
                            ),
                        qtyAmountInputGuideRO = ro,
                    )
                }
            }
        }
    }
}

@Composable
private fun MarginAmountInputGuide(
    modifier: Modifier = Modifier,
    ro: MarginAmountInputGuideRO,
    onClickAdd: () -> Unit,
) {
    // FlowRow lets the Add button move to the next line when the message is long. The text sets
    // maxLines to Int.MAX_VALUE, so the message can span as many lines as it needs.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        PrexText(
            text = ro.message,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .orderFormTextFieldBelowMessage(),
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2
        )
        // Hidden when the cap is the limit, as decided by the builder for margin orders.
        if (ro.showAddFundsButton) {
            TextButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                onClick = onClickAdd,
                hierarchy = TextButtonHierarchy.Tertiary
            ) {
                PrexText(text = "Add")
            }
        }
    }
}

@Composable
private fun QtyAmountInputGuide(
    modifier: Modifier = Modifier,
    qtyAmountInputGuideRO: QtyAmountInputGuideRO
) {
    // Draws the up-down icon inside a circular background padded by 4dp, next to the message, as a
    // hint that tapping switches units.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .background(PrexTheme.fdsColor.bgDefaultLevel2, CircleShape)
                .padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            PrexIcon(
                modifier = Modifier
                    .size(16.dp)
                    .tabOrderFormSizeExchange(),
                resId = com.fenrolix.library.fds.R.drawable.arrows_up_down_icon
            )
        }

        PrexText(
            text = qtyAmountInputGuideRO.message,
            modifier = Modifier.tabOrderFormCurrencyExchangeValue(),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2
        )
    }
}

/**
 * The action object is re-created only when model or addFundsUserAction changes. Its methods read
 * model.vo when they are called, not when the object is created, so they always see the current
 * order state.
 */
@Composable
internal fun rememberAmountInputGuideUserAction(
    model: PerpOrderModel
): AmountInputGuideUserAction {
    val addFundsUserAction = rememberPerpAddFundsSheetUserAction(model)
    return remember(model, addFundsUserAction) {
        object : AmountInputGuideUserAction {
            override val addFundsSheetUserAction: AddFundsSheetUserAction = addFundsUserAction

            /**
             * The return value tells AmountInputGuide whether to open the add-funds sheet. The
             * AddFundsClick event is sent on every tap before any KYC check, and EnoughBalance is
             * always sent as false.
             */
            override fun onClickAddAsset(): Boolean {
                val symbol = model.vo.value.instrumentVO.symbol
                model.analyticsHelper.sendEvent(
                    AnalyticsEvent.AddFundsClick,
                    mapOf(
                        AnalyticsEventParam.Symbol to symbol,
                        AnalyticsEventParam.EnoughBalance to false,
                        AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_PERPETUAL_SWAP.analyticsType()
                    )
                )
                // The before-KYC check runs first. If both flags are set, only that dialog is
                // dispatched and the resubmission check is never reached.
                if (model.vo.userKycStatusVO.isBeforeKyc) {
                    model.dispatch(ShowBeforeKycNoticeDialogAction)
                    return false
                }
                // Dispatches the resubmission dialog instead of opening the sheet.
                if (model.vo.userKycStatusVO.isKycResubmissionRequired) {
                    model.dispatch(ShowKycResubmissionRequiredNoticeDialogAction)
                    return false
                }
                return true
            }

            /**
             * All values are read from model.vo once, before branching. Only the two quantity
             * modes react; margin orders and any other value fall into the empty else branch and
             * change nothing.
             */
            override fun onModeSwitchButtonClicked() {
                val inputAmountVO = model.vo.inputAmount
                val instrumentVO = model.vo.value.instrumentVO
                val productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
                val orderType = model.vo.priceConfigVO.orderType
                val perpetualOrderModeVO = model.vo.orderModeVO
                val currentOrderVO = model.vo.value
                when (currentOrderVO) {
                    is QtyInQuoteCurrencyOrderVO -> {
                        // The new mode comes from qtyModeVO(). The analytics OrderUnit reports the
                        // quote currency the user is leaving, while OrderByToken reports the new
                        // mode.
                        val newPerpetualOrderModeVO = perpetualOrderModeVO.qtyModeVO()
                        model.analyticsHelper.sendEvent(
                            event = AnalyticsEvent.OrderFormQuantityChangeClick,
                            params = mapOf(
                                AnalyticsEventParam.Symbol to instrumentVO.symbol,
                                AnalyticsEventParam.TradeType to productType.analyticsType(),
                                AnalyticsEventParam.OrderType to orderType.analyticsTypeLegacy(),
                                AnalyticsEventParam.OrderUnit to instrumentVO.quoteCurrency,
                                AnalyticsEventParam.OrderByToken to newPerpetualOrderModeVO.analyticsType()
                            )
                        )
                        // The base quantity is rounded up to qtyPrecision before going through
                        // applyNumberIfNotEmpty. Example: 0.12341 with precision 3 becomes 0.124.
                        val updatedInputAmount = inputAmountVO.applyNumberIfNotEmpty(
                            currentOrderVO.qtyInbaseCurrency.round(
                                currentOrderVO.instrumentVO.qtyPrecision,
                                RoundingMode.UP
                            )
                        )
                        // Amount and mode are written in one updateVO call, so the model never
                        // holds the new mode with the old unit's amount.
                        model.updateVO {
                            copy(
                                inputAmount = updatedInputAmount,
                                orderModeVO = newPerpetualOrderModeVO
                            )
                        }
                    }

                    is QtyInBaseCurrencyOrderVO -> {
                        // Same mode derivation as the quote branch, but OrderUnit here reports the
                        // base short name being left.
                        val newPerpetualOrderModeVO = perpetualOrderModeVO.qtyModeVO()
                        model.analyticsHelper.sendEvent(
                            event = AnalyticsEvent.OrderFormQuantityChangeClick,
                            params = mapOf(
                                AnalyticsEventParam.Symbol to instrumentVO.symbol,
                                AnalyticsEventParam.TradeType to productType.analyticsType(),
                                AnalyticsEventParam.OrderType to orderType.analyticsTypeLegacy(),
                                AnalyticsEventParam.OrderUnit to instrumentVO.displayShortName,
                                AnalyticsEventParam.OrderByToken to newPerpetualOrderModeVO.analyticsType()
                            )
                        )
                        // The quote value is rounded down to two decimals, unlike the upward
                        // rounding in the base branch. Example: 152.378 becomes 152.37.
                        val newInputAmountVO = inputAmountVO.applyNumberIfNotEmpty(
                            currentOrderVO.qtyInQuoteCurrency.round(2, RoundingMode.DOWN)
                        )
                        // Updates amount and mode together, as in the quote branch.
                        model.updateVO {
                            copy(
                                inputAmount = newInputAmountVO,
                                orderModeVO = newPerpetualOrderModeVO
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
