/*
 * Builds and draws the header row of the perpetual order form: an order-type button, a leverage
 * chip and a switch that opens the positions bottom sheet. perpOrderHeaderRO turns controller
 * state into the render object, and PerpOrderHeader draws it without holding state of its own.
 * rememberPerpHeaderUserAction provides the click handlers. Each handler first sends an analytics
 * event, then changes the shared PerpOrderModel, either through updateVO or through dispatch. All
 * three controls show a placeholder while the instrument config is not valid.
 */
package com.fenrolix.order.presentation.open.perp.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.order.domain.open.ClickBottomSheetTabAction
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.base.isConfigValid
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import com.fenrolix.util.PrexLog

/**
 * showPlaceholder is simply the negation of isConfigValid. The chip text comes from
 * displayInputLeverage, while the click handler below reports inputLeverage, so the shown and
 * logged values come from different fields.
 */
internal fun PerpetualOrderControllerVO.perpOrderHeaderRO(): PerpOrderHeaderRO {
    return PerpOrderHeaderRO(
        showPlaceholder = value.isConfigValid.not(),
        leverageInput = displayInputLeverage.text { it.toString(0) },
        isLeverageEditMode = isLeverageEditMode,
        orderTypeChangeButtonRO = orderTypeChangeButtonRO(),
    )
}

/**
 * Takes all data through ro and all behaviour through action. sheetState is passed in so the
 * leverage click can report whether the sheet was expanded.
 */
@Composable
internal fun PerpOrderHeader(
    modifier: Modifier = Modifier,
    ro: PerpOrderHeaderRO,
    state: KeyboardAnimationState,
    sheetState: PrexPersistentBottomSheetState,
    action: PerpOrderHeaderUserAction,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The order-type button also receives the keyboard and sheet states, which this row does
        // not read itself.
        OrderTypeChangeButton(
            modifier = Modifier.prexPlaceholder(
                visible = ro.showPlaceholder,
            ),
            ro = ro.orderTypeChangeButtonRO,
            keyboardState = state,
            bottomSheetState = sheetState,
            action = action.orderTypeChangeButtonUserAction,
        )
        // sheetState.isExpanded is read inside the click lambda, so it reports the sheet state at
        // click time rather than at composition. A 50 percent corner gives a pill shape, and the
        // disabled container colour matches the enabled one.
        OutlinedButton(
            onClick = singleClickable { action.onClickLeverageChip(sheetState.isExpanded) },
            modifier = Modifier
                .defaultMinSize(minWidth = 54.dp)
                .height(36.dp)
                .prexPlaceholder(
                    visible = ro.showPlaceholder,
                ),
            shape = RoundedCornerShape(percent = 50),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = PrexTheme.fdsColor.bgDefaultLevel2,
                disabledContainerColor = PrexTheme.fdsColor.bgDefaultLevel2,
            ),
            border = null,
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // The suffix is appended here, so a leverageInput of "10" renders as "10x". Long
            // values are cut to one line with an ellipsis.
            PrexText(
                modifier = Modifier.taid("leverage_selection_current_lvg_value"),
                text = ro.leverageInput + "x",
                style = PrexTheme.typeScale.textStrongM,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The weighted spacer takes all free width, pushing the trade switch to the row's far end.
        Spacer(modifier = Modifier.weight(1f))
        TextButton(
            modifier = Modifier
                .prexPlaceholder(
                    visible = ro.showPlaceholder,
                ),
            onClick = {
                action.clickOrderFormPositionsSwitch()
            },
            hierarchy = TextButtonHierarchy.Primary,
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.arrows_swap_icon),
                contentDescription = null,
            )
            PrexText(
                text = stringResource(R.string.Common_r250401_Trade),
            )
        }
    }
}

/**
 * The nested action comes from a composable call, so it is obtained before remember, because
 * remember's calculation block is not composable. remember(model) keeps one handler object across
 * recompositions and creates a new one only when model changes.
 */
@Composable
internal fun rememberPerpHeaderUserAction(model: PerpOrderModel): PerpOrderHeaderUserAction {
    val action = rememberOrderTypeChangeButtonUserAction(model = model)
    return remember(model) {
        object : PerpOrderHeaderUserAction {
            override val orderTypeChangeButtonUserAction: OrderTypeChangeButtonUserAction
                get() = action

            override fun onClickLeverageChip(isExpanded: Boolean) {
                // Leverage is converted to a string once, so the analytics parameter and the debug
                // log show the same value.
                val leverage = model.vo.value.inputLeverage.toString()
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.OrderFormLeverageChipClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to model.vo.value.instrumentVO.symbol,
                        AnalyticsEventParam.CurrentLeverage to leverage,
                        AnalyticsEventParam.IsExpanded to isExpanded,
                        AnalyticsEventParam.EventLocation to "trade_page",
                    ),
                )
                PrexLog.d(
                    "OrderForm",
                    "leverage=$leverage, isExpanded=$isExpanded",
                    null,
                    "PerpOrderHeaderUserAction.onClickLeverageChip",
                )
                // Only after the event and the log does the VO switch to leverage edit mode. This
                // handler only ever sets the flag to true.
                model.updateVO {
                    copy(
                        leverageEditMode = true,
                    )
                }
            }

            /**
             * The switch always targets the Positions sheet. One bottomSheetType value feeds both
             * the analytics button text and the dispatched selection, so the two cannot disagree.
             */
            override fun clickOrderFormPositionsSwitch() {
                val symbol = model.vo.value.instrumentVO.symbol
                val bottomSheetType = OrderVO.BottomSheetType.Positions
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.OrderFormPositionsSwitchClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to symbol,
                        AnalyticsEventParam.ButtonText to bottomSheetType.analyticsType(),
                        AnalyticsEventParam.EventLocation to "trade_page",
                        AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_PERPETUAL_SWAP.analyticsType(),
                    ),
                )
                // The tab selection goes through dispatch as a ClickBottomSheetTabAction carrying
                // the symbol, instead of being written directly with updateVO like the leverage
                // flag.
                model.dispatch(
                    ClickBottomSheetTabAction(
                        symbol = symbol,
                        selected = OrderVO.BottomSheet(bottomSheetType),
                    ),
                )
            }
        }
    }
}
