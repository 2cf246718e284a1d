/*
 * Builds and shows the preview bottom sheet for a perpetual order. previewSheetRO turns the order
 * controller's value into a render object. PreviewSheetEffect opens caller-supplied content in a
 * sheet when that object is visible. PerpOrderPreviewSheet lays out the header, warning, order
 * card, auto stop-loss option and confirm button. It keeps the stop-loss percent and toggle state
 * that the option edits and the confirm button reads. The action object from
 * rememberOrderPreviewSheetUserAction sends a preview-view analytics event on show and resets the
 * model's preview to its empty instance on dismiss.
 */
package com.fenrolix.order.presentation.open.perp.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.IntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsType
import com.fenrolix.analytics.analyticsTypeLegacy
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.ProductType
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.library.fds.parts.toggle.ToggleType
import com.fenrolix.library.fds.parts.toggle.toggleType
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderPreviewVO
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.priceConfigVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import com.fenrolix.order.presentation.open.perp.preview.autoSl.AutoStopLossOption
import com.fenrolix.order.presentation.open.perp.preview.autoSl.AutoStopLossUserAction
import com.fenrolix.order.presentation.open.perp.preview.autoSl.autoStopLossOptionRO
import com.fenrolix.order.presentation.open.perp.preview.autoSl.rememberStopLossCardUserAction
import com.fenrolix.util.PrexLog

/**
 * The branch is chosen by the concrete type of value. The three known order types build the same
 * fields, but each calls orderInfoCardRO on its own smart-cast type, and any other type returns
 * PerpOrderPreviewSheetRO.empty. Visibility depends only on preview.side: with ORDER_SIDE_INVALID
 * every part is still built but visible is false.
 */
fun PerpetualOrderControllerVO.previewSheetRO(): PerpOrderPreviewSheetRO {
    return when (val value = this.value) {
        is MarginOrderVO              -> {
            PerpOrderPreviewSheetRO(
                visible = preview.side != OrderSide.ORDER_SIDE_INVALID,
                symbolInfoRO = symbolInfoRO(),
                orderInfoBadgesRO = orderInfoBadgesRO(preview.side),
                orderInfoCardRO = value.orderInfoCardRO(
                    side = preview.side,
                    mode = orderModeVO
                ),
                autoStopLossOptionRO = autoStopLossOptionRO(),
                previewConfirmButtonRO = previewConfirmButtonRO(preview.side),
                timeTriggerMarginWarningRO = timeTriggerMarginWarningRO()
            )
        }
        is QtyInQuoteCurrencyOrderVO  -> {
            PerpOrderPreviewSheetRO(
                visible = preview.side != OrderSide.ORDER_SIDE_INVALID,
                symbolInfoRO = symbolInfoRO(),
                orderInfoBadgesRO = orderInfoBadgesRO(preview.side),
                orderInfoCardRO = value.orderInfoCardRO(
                    side = preview.side,
                    mode = orderModeVO
                ),
                autoStopLossOptionRO = autoStopLossOptionRO(),
                previewConfirmButtonRO = previewConfirmButtonRO(preview.side),
                timeTriggerMarginWarningRO = timeTriggerMarginWarningRO()
            )
        }
        is QtyInBaseCurrencyOrderVO   -> {
            PerpOrderPreviewSheetRO(
                visible = preview.side != OrderSide.ORDER_SIDE_INVALID,
                symbolInfoRO = symbolInfoRO(),
                orderInfoBadgesRO = orderInfoBadgesRO(preview.side),
                orderInfoCardRO = value.orderInfoCardRO(
                    side = preview.side,
                    mode = orderModeVO
                ),
                autoStopLossOptionRO = autoStopLossOptionRO(),
                previewConfirmButtonRO = previewConfirmButtonRO(preview.side),
                timeTriggerMarginWarningRO = timeTriggerMarginWarningRO()
            )
        }
        else                          -> PerpOrderPreviewSheetRO.empty
    }
}

/**
 * Keyed on ro, so an equal ro does not relaunch, while a changed ro with visible true calls
 * openSheet again. A ro with visible false opens nothing and does not close a sheet that is
 * already open. Dismissing the sheet routes to action.onSheetDismissed.
 */
@Composable
fun PreviewSheetEffect(
    ro      : PerpOrderPreviewSheetRO,
    action  : PerpPreviewSheetUserAction,
    content : @Composable () -> Unit
) {
    val controller = LocalSheetController.current
    LaunchedEffect(ro) {
        if (ro.visible) {
            controller.openSheet(
                sheet = CommonBottomSheet,
                onDismiss = { action.onSheetDismissed() }
            ) {
                content()
            }
        }
    }
}

@Composable
fun PerpOrderPreviewSheet(
    modifier : Modifier = Modifier,
    ro       : PerpOrderPreviewSheetRO,
    action   : PerpPreviewSheetUserAction
) {
    // The state is recreated only when the default percent changes. For example, with a default of
    // 5 and a user entry of 10, a new ro that still defaults to 5 keeps 10, while a new default of
    // 8 resets the state to 8.
    val stopLossState = remember(ro.autoStopLossOptionRO.defaultStopLossPercent) {
        mutableIntStateOf(ro.autoStopLossOptionRO.defaultStopLossPercent)
    }
    // Same rule as the percent: the toggle resets to the ro value only when the enabled flag
    // changes.
    val toggleState = remember(ro.autoStopLossOptionRO.enabled) {
        mutableStateOf(ro.autoStopLossOptionRO.enabled.toggleType)
    }
    // Keyed on a constant, so this runs once per entry into composition. onSheetVisible fires when
    // the content first composes. Leaving composition calls onSheetDismissed, the same callback
    // PreviewSheetEffect passes as onDismiss, so it can run twice for one sheet.
    DisposableEffect(true) {
        action.onSheetVisible()
        onDispose {
            action.onSheetDismissed()
        }
    }
    // The caller's modifier is applied first, then 16dp horizontal padding and 32dp top and 20dp
    // bottom padding, with 20dp between sections.
    Column(
        modifier = modifier.padding(
            horizontal = 16.dp
        ).padding(top = 32.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PreviewSheetHeader(
            modifier = Modifier.fillMaxWidth(),
            ro = ro
        )
        TimeTriggerMarginWarning(
            ro = ro.timeTriggerMarginWarningRO
        )
        OrderInfoCard(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.orderInfoCardRO
        )
        // Receives the mutable stop-loss states so user edits land in the state that the confirm
        // button below also reads.
        AutoStopLossOption(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.autoStopLossOptionRO,
            action = action.autoStopLossOptionUserAction(
                valueState = stopLossState,
                toggleState = toggleState
            )
        )
        // Gets the same two state objects as the stop-loss option, so confirming uses whatever
        // percent and toggle the user last set.
        PreviewConfirmButton(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.previewConfirmButtonRO,
            action = action.confirmButtonUserAction(
                valueState = stopLossState,
                toggleState = toggleState
            )
        )
    }
}

/**
 * Groups symbol info and badges at 8dp spacing, tighter than the 20dp between the sheet's
 * sections.
 */
@Composable
private fun PreviewSheetHeader(
    modifier : Modifier = Modifier,
    ro       : PerpOrderPreviewSheetRO,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SymbolInfo(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.symbolInfoRO
        )
        OrderInfoBadges(ro = ro.orderInfoBadgesRO)
    }
}

/**
 * A new action object is made only when the model instance changes. Its methods read model.vo at
 * call time, so they see the latest order state rather than a copy taken at creation.
 */
@Composable
fun rememberOrderPreviewSheetUserAction(
    model: PerpOrderModel
): PerpPreviewSheetUserAction  {
    return remember(
        model
    ) {
        object : PerpPreviewSheetUserAction {
            override fun onSheetVisible() {
                val symbolInfo = model.vo.value.instrumentVO
                // The product type is fixed to perpetual swap, not read from the model.
                val productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
                val orderType = model.vo.priceConfigVO.orderType
                val leverage = model.vo.displayInputLeverage.number()
                val side = model.vo.preview.side
                val reviewPrice = model.vo.priceConfigVO.tradePrice
                val value = model.vo.value
                // Each known order type estimates the quote amount for the current side. Other
                // types give null, which is passed as is to analyticsDoubleNumber.
                val qtyInQuote = when (value) {
                    is MarginOrderVO            -> {
                        value.qtyInQuoteCurrencyEstimated(side)
                    }
                    is QtyInQuoteCurrencyOrderVO  -> {
                        value.qtyInQuoteCurrencyEstimated(side)
                    }
                    is QtyInBaseCurrencyOrderVO   -> {
                        value.qtyInQuoteCurrencyEstimated(side)
                    }
                    else                          -> null
                }
                // QtyInBaseCurrencyOrderVO already holds the base amount as a property. The other
                // two types estimate it from the side.
                val qtyInBase = when (value) {
                    is MarginOrderVO            -> {
                        value.qtyInBaseCurrencyEstimated(side)
                    }
                    is QtyInQuoteCurrencyOrderVO  -> {
                        value.qtyInBaseCurrencyEstimated(side)
                    }
                    is QtyInBaseCurrencyOrderVO   -> {
                        value.qtyInBaseCurrencyEstimated
                    }
                    else                          -> null
                }
                // Logs the preview and leverage edit mode before the analytics event is sent.
                PrexLog.d(
                    "OrderForm",
                    "{preview:${model.vo.preview},isLeverageEditMode:${model.vo.isLeverageEditMode}}",
                    logId = "PerpPreviewSheetUserAction.onSheetVisible"
                )
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.OrderPreviewView,
                    params = mapOf(
                        AnalyticsEventParam.TradeType to productType.analyticsType(),
                        AnalyticsEventParam.Symbol to symbolInfo.symbol,
                        AnalyticsEventParam.Side to side.analytics(),
                        AnalyticsEventParam.Leverage to leverage.analyticsDoubleNumber(),
                        AnalyticsEventParam.OrderType to orderType.analyticsTypeLegacy(),
                        AnalyticsEventParam.Amount to qtyInBase.analyticsDoubleNumber(),
                        AnalyticsEventParam.AmountUSDT to qtyInQuote.analyticsDoubleNumber(),
                        AnalyticsEventParam.ReviewPrice to reviewPrice.analyticsDoubleNumber()
                    )
                )
            }

            override fun onSheetDismissed() {
                // Compares by identity with the shared empty instance. The update is skipped only
                // when preview is already that exact object, so a repeated dismiss does not call
                // updateVO again, while an equal but distinct instance is still replaced.
                if (model.vo.preview !== PerpetualOrderPreviewVO.empty) {
                    model.updateVO {
                        copy(
                            preview = PerpetualOrderPreviewVO.empty
                        )
                    }
                }
                // Reads model.vo after the update call, so the logged preview reflects the model
                // at that point.
                PrexLog.d(
                    "OrderForm",
                    "{preview:${model.vo.preview},isLeverageEditMode:${model.vo.isLeverageEditMode}}",
                    logId = "PerpPreviewSheetUserAction.onSheetDismissed"
                )
            }

            /**
             * Performs the same identity-checked reset and log as onSheetDismissed, differing only
             * in logId.
             */
            override fun onSheetDisposed() {
                if (model.vo.preview !== PerpetualOrderPreviewVO.empty) {
                    model.updateVO {
                        copy(
                            preview = PerpetualOrderPreviewVO.empty
                        )
                    }
                }
                PrexLog.d(
                    "OrderForm",
                    "{preview:${model.vo.preview},isLeverageEditMode:${model.vo.isLeverageEditMode}}",
                    logId = "PerpPreviewSheetUserAction.onSheetDisposed"
                )
            }

            /**
             * Composable because rememberStopLossCardUserAction remembers its result, so it must
             * be called from composition, as PerpOrderPreviewSheet does on each recomposition.
             */
            @Composable
            override fun autoStopLossOptionUserAction(
                stopLossState : MutableIntState,
                toggleState   : MutableState<ToggleType>
            ): AutoStopLossUserAction {
                return rememberStopLossCardUserAction(
                    model = model,
                    inputState = stopLossState,
                    toggleTypeState = toggleState
                )
            }

            /**
             * The confirm action gets read-only views of the sheet's stop-loss states, so it reads
             * the percent and toggle as they stand when the button is used.
             */
            @Composable
            override fun confirmButtonUserAction(
                stopLossState : IntState,
                toggleState   : State<ToggleType>
            ): PreviewConfirmButtonUserAction {
                return rememberPreviewConfirmButtonUserAction(
                    model = model,
                    stopLossPercentInput = stopLossState,
                    stopLossToggleType = toggleState
                )
            }
        }
    }
}
