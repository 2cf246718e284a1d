/*
 * Handles the actions of the sheet that switches how the add-position order amount is entered.
 * Every method reads one snapshot of the screen state from dataProvider.voFlow.value, and the
 * class keeps no state of its own. Showing and dismissing the sheet only log the current order
 * mode, and selecting an option only sends an analytics event. Confirming is the one action that
 * changes state: it converts the typed amount into the chosen mode using the current order
 * controller's estimates and emits a single AddPositionChange.ChangeOrderModeVO through
 * dataProvider.emitChange.
 */
package com.fenrolix.order.presentation.addPosition.modeChange

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.position.side
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.common.applyNumber
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderCurrency
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderInputType
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderModeVO
import com.fenrolix.order.entities.open.perp.base.analyticsType
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.base.marginModeVO
import com.fenrolix.order.entities.open.perp.base.qtyModeVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.order.presentation.addPosition.AddPositionChange
import com.fenrolix.order.presentation.addPosition.modeChange.OrderModeChangeSheetRO.InputMethod
import com.fenrolix.util.PrexLog

/**
 * Needs the provider for two things: reading the current AddPositionControllerVO and emitting
 * changes. The star projection means its second type parameter is not needed here.
 */
internal class OrderModeChangeSheetUserActionImpl(
    private val dataProvider: ViewModelDataProvider<AddPositionControllerVO, *>,
    private val analyticsHelper: AnalyticsHelper,
) : OrderModeChangeSheetUserAction {
    /**
     * Only logs the order mode at the moment the sheet appears; no analytics event or state change
     * is sent.
     */
    override fun onSheetVisible() {
        val currentState = dataProvider.voFlow.value
        PrexLog.d(
            "AddPosition",
            "Sheet visible ${currentState.orderModeVO}",
            null,
            "OrderModeChangeSheetUserAction.onSheetVisible",
        )
    }

    /**
     * Dismissing without confirming leaves the order mode untouched, so this only logs.
     */
    override fun onSheetDismissed() {
        val currentState = dataProvider.voFlow.value
        PrexLog.d(
            "AddPosition",
            "Sheet dissmissed ${currentState.orderModeVO}",
            null,
            "OrderModeChangeSheetUserAction.onSheetDismissed",
        )
    }

    /**
     * Reports a tentative choice without changing state. The user can pick several options, and
     * only onConfirmClick applies one.
     */
    override fun onInputMethodSelected(inputMethod: InputMethod) {
        val currentState = dataProvider.voFlow.value
        val instrumentVO = currentState.orderControllerVO.value.instrumentVO

        PrexLog.d(
            "AddPosition",
            "Input method selected: ${inputMethod}",
            null,
            "OrderModeChangeSheetUserAction.onInputMethodSelected",
        )

        analyticsHelper.sendEvent(
            event = AnalyticsEvent.AddPositionMethodSelectClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to instrumentVO.symbol,
                AnalyticsEventParam.Side to currentState.currentPosition.side().orderSide().analytics(),
                AnalyticsEventParam.Leverage to currentState.currentPosition.initLeverage,
                AnalyticsEventParam.OrderByToken to when (inputMethod) {
                    // The token label comes from the default mode converted to its margin or
                    // quantity form. For the two size options the currency is also overridden. The
                    // current order controller is not used for this label.
                    InputMethod.MARGIN_IN_USDT -> PerpetualOrderModeVO.empty.marginModeVO().analyticsType()
                    InputMethod.POSITION_SIZE_IN_USDT -> PerpetualOrderModeVO.empty.qtyModeVO()
                        .copy(currency = PerpetualOrderCurrency.QuoteCurrency).analyticsType()
                    InputMethod.POSITION_SIZE_IN_QUANTITY -> PerpetualOrderModeVO.empty.qtyModeVO()
                        .copy(currency = PerpetualOrderCurrency.BaseCurrency).analyticsType()
                },
            )
        )
    }

    /**
     * Applies the chosen input method, and each branch follows the same order. It returns early if
     * the current controller already is that mode, then builds the target mode and sends the
     * confirm analytics event. It then converts the typed amount and emits one ChangeOrderModeVO.
     * Because of the early return, confirming the mode already in use sends neither analytics nor
     * a change.
     */
    override fun onConfirmClick(inputMethod: InputMethod) {
        val currentState = dataProvider.voFlow.value
        val instrumentVO = currentState.orderControllerVO.value.instrumentVO

        when (inputMethod) {
            // Margin mode is built with the quote currency, so only the input type differs from
            // the position-size-in-USDT branch.
            InputMethod.MARGIN_IN_USDT -> {
                // Pre-condition
                if (currentState.orderControllerVO.value is MarginOrderVO) {
                    // Already in margin mode, so there is nothing to convert or report.
                    return
                }

                // The target mode is built from only the input type and currency. The same value
                // feeds both the analytics label and the emitted change.
                val modeToBe: PerpetualOrderModeVO = PerpetualOrderModeVO(
                    inputType = PerpetualOrderInputType.Margin,
                    currency = PerpetualOrderCurrency.QuoteCurrency,
                )

                // Analytics
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.AddPositionMethodConfirmClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to instrumentVO.symbol,
                        AnalyticsEventParam.Side to currentState.currentPosition.side().orderSide().analytics(),
                        AnalyticsEventParam.Leverage to currentState.currentPosition.initLeverage,
                        AnalyticsEventParam.OrderByToken to modeToBe.analyticsType(),
                    )
                )

                val numberOutput: NumberInputVO
                // An empty or zero amount is not converted. For example, a typed 0 becomes
                // NumberInputVO.empty after the switch, and no switch log is written.
                if (currentState.inputAmount.isEmpty() || currentState.inputAmount.number().isZero) {
                    numberOutput = NumberInputVO.empty
                } else {
                    val baseOrderVO = currentState.orderControllerVO.value
                    // The new amount is the current controller's estimated margin, put into the
                    // input through applyNumber. For base-currency quantity the estimate depends
                    // on the order side, so currentState.orderSide is passed. Any other controller
                    // type yields an empty input.
                    numberOutput = when (baseOrderVO) {
                        is QtyInQuoteCurrencyOrderVO -> {
                            currentState.inputAmount.applyNumber(
                                baseOrderVO.marginInQuoteCurrencyEstimated,
                            )
                        }

                        is QtyInBaseCurrencyOrderVO -> {
                            currentState.inputAmount.applyNumber(
                                baseOrderVO.marginInQuoteCurrencyEstimated(currentState.orderSide),
                            )
                        }

                        else -> NumberInputVO.empty
                    }
                    // Logged only when a non-empty amount was converted; the message shows the
                    // target mode and the new input.
                    PrexLog.d(
                        "AddPosition",
                        "Switched to $modeToBe order mode with $numberOutput",
                        null,
                        "OrderModeChangeSheetUserAction.onClickOrderModeChangeButton",
                    )
                }

                // The mode and the converted amount travel together in one change object. An empty
                // amount is still emitted alongside the new mode.
                dataProvider.emitChange(
                    AddPositionChange.ChangeOrderModeVO(
                        orderMode = modeToBe,
                        newInput = numberOutput,
                    )
                )
            }

            // Size in USDT means quantity input in the quote currency.
            InputMethod.POSITION_SIZE_IN_USDT -> {
                // Pre-condition
                if (currentState.orderControllerVO.value is QtyInQuoteCurrencyOrderVO) {
                    return
                }

                val modeToBe: PerpetualOrderModeVO = PerpetualOrderModeVO(
                    inputType = PerpetualOrderInputType.Qty,
                    currency = PerpetualOrderCurrency.QuoteCurrency,
                )

                // Analytics
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.AddPositionMethodConfirmClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to instrumentVO.symbol,
                        AnalyticsEventParam.Side to currentState.currentPosition.side().orderSide().analytics(),
                        AnalyticsEventParam.Leverage to currentState.currentPosition.initLeverage,
                        AnalyticsEventParam.OrderByToken to modeToBe.analyticsType(),
                    )
                )

                val numberOutput: NumberInputVO
                if (currentState.inputAmount.isEmpty() || currentState.inputAmount.number().isZero) {
                    numberOutput = NumberInputVO.empty
                } else {
                    val baseOrderVO = currentState.orderControllerVO.value
                    // From margin mode, the controller's qtyInQuoteCurrency is used directly. From
                    // base-currency quantity, the side-dependent quote estimate is used. Any other
                    // controller type gives an empty input.
                    numberOutput = when (baseOrderVO) {
                        is MarginOrderVO -> {
                            currentState.inputAmount.applyNumber(
                                baseOrderVO.qtyInQuoteCurrency,
                            )
                        }

                        is QtyInBaseCurrencyOrderVO -> {
                            currentState.inputAmount.applyNumber(
                                baseOrderVO.qtyInQuoteCurrencyEstimated(currentState.orderSide),
                            )
                        }

                        else -> NumberInputVO.empty
                    }
                    PrexLog.d(
                        "AddPosition",
                        "Switched to $modeToBe order mode with $numberOutput",
                        null,
                        "OrderModeChangeSheetUserAction.onClickOrderModeChangeButton",
                    )
                }

                dataProvider.emitChange(
                    AddPositionChange.ChangeOrderModeVO(
                        orderMode = modeToBe,
                        newInput = numberOutput,
                    )
                )
            }

            // Size in quantity means quantity input in the base currency. It is the only target
            // mode whose conversions here take the order side in both source cases.
            InputMethod.POSITION_SIZE_IN_QUANTITY -> {
                // Pre-condition
                if (currentState.orderControllerVO.value is QtyInBaseCurrencyOrderVO) {
                    return
                }

                val modeToBe: PerpetualOrderModeVO = PerpetualOrderModeVO(
                    inputType = PerpetualOrderInputType.Qty,
                    currency = PerpetualOrderCurrency.BaseCurrency,
                )

                // Analytics
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.AddPositionMethodConfirmClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to instrumentVO.symbol,
                        AnalyticsEventParam.Side to currentState.currentPosition.side().orderSide().analytics(),
                        AnalyticsEventParam.Leverage to currentState.currentPosition.initLeverage,
                        AnalyticsEventParam.OrderByToken to modeToBe.analyticsType(),
                    )
                )

                val numberOutput: NumberInputVO
                if (currentState.inputAmount.isEmpty() || currentState.inputAmount.number().isZero) {
                    numberOutput = NumberInputVO.empty
                } else {
                    val baseOrderVO = currentState.orderControllerVO.value

                    // Both source modes convert through a base-quantity estimate for the current
                    // order side. Any other controller type yields an empty input.
                    numberOutput = when (baseOrderVO) {
                        is MarginOrderVO -> {
                            currentState.inputAmount.applyNumber(
                                baseOrderVO.qtyInBaseCurrencyEstimated(currentState.orderSide),
                            )
                        }

                        is QtyInQuoteCurrencyOrderVO -> {
                            currentState.inputAmount.applyNumber(
                                baseOrderVO.qtyInBaseCurrencyEstimated(currentState.orderSide),
                            )
                        }

                        else -> NumberInputVO.empty
                    }
                    PrexLog.d(
                        "AddPosition",
                        "Switched to $modeToBe order mode with $numberOutput",
                        null,
                        "OrderModeChangeSheetUserAction.onClickOrderModeChangeButton",
                    )
                }

                // Emitted even when the amount was empty or zero, so the mode still switches with
                // an empty input.
                dataProvider.emitChange(
                    AddPositionChange.ChangeOrderModeVO(
                        orderMode = modeToBe,
                        newInput = numberOutput,
                    )
                )
            }
        }
    }
}
