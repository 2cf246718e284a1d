/*
 * Renders a spot order form chip that shows the current order type and opens a dropdown for
 * switching between market, trigger (stop market) and recurring buy. orderTypeChangeButtonRO
 * builds the render object from the controller state, and SpotOrderTypeChangeButton draws it only
 * when it has items. Content keeps the expanded flag and the selected index. A menu pick sets the
 * focus target on the shared KeyboardAnimationState and then calls the user action built by
 * rememberOrderTypeChangeButtonUserAction. That action sends analytics and either rewrites the
 * model's VO or dispatches a recurring-buy navigation action.
 */
package com.fenrolix.order.presentation.holding.spot.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R as resId
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.analytics.analyticsTypeLegacy
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexDropDownChip
import com.fenrolix.core.component.PrexDropDownMenuItem
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R as fds_res
import com.fenrolix.order.domain.open.ClickRecurringNavigateDropdownItemAction
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.common.applyNumber
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.copy
import com.fenrolix.order.entities.open.spot.priceConfigVO
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.presentation.form.state.FocusTarget
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.holding.spot.SpotOrderModel

@Composable
fun SpotOrderTypeChangeButton(
    modifier: Modifier = Modifier,
    ro: SpotOrderTypeChangeButtonRO,
    state: KeyboardAnimationState,
    action: OrderTypeChangeButtonUserAction,
) {
    // The emptiness check is recomputed only when the item count changes. An empty list renders
    // nothing, which keeps Content from indexing ro.items[currentSelectIndex] on an empty list.
    if (remember(ro.items.size) { ro.items.isEmpty() }.not())
        Content(modifier, ro, state, action)
}

/**
 * The same three types are offered for every instrument. The current type comes from the
 * controller's price config, and a null base currency becomes an empty string.
 */
fun SpotOrderControllerVO.orderTypeChangeButtonRO(): SpotOrderTypeChangeButtonRO {
    val selectableList: List<OrderTypeDto> = listOf(
        OrderTypeDto.ORDER_TYPE_MARKET,
        OrderTypeDto.ORDER_TYPE_STOP_MARKET,
        OrderTypeDto.ORDER_TYPE_RECURRING,
    )
    return SpotOrderTypeChangeButtonRO(
            items = selectableList,
            orderType = value.priceConfigVO.orderType,
            currencyName = value.instrumentVO.baseCurrency ?: "",
    )
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: SpotOrderTypeChangeButtonRO,
    state: KeyboardAnimationState,
    action: OrderTypeChangeButtonUserAction,
) {
    // This flag drives both the menu visibility and the up or down chevron chosen below.
    var expanded: Boolean by remember { mutableStateOf(false) }
    // Keyed on items and orderType, so the index resets whenever the model's type changes. For
    // example, STOP_MARKET gives index 1. indexOf returns -1 for a type outside the list, and
    // coerceAtLeast(0) turns that into 0 (market), so the chip text lookup stays in range.
    var currentSelectIndex: Int by remember(ro.items, ro.orderType) {
        mutableIntStateOf(ro.items.indexOf(ro.orderType).coerceAtLeast(0))
    }
    val iconResId: Int = remember(expanded) {
        if (expanded) resId.drawable.ic_chevron_up_16
        else resId.drawable.ic_chevron_down_16
    }

    // The anchor chip's text follows currentSelectIndex, while its test id follows ro.orderType
    // directly. The chip click logs an analytics event with isArrow set to false before toggling
    // the menu.
    PrexDropDownChip(
            modifier = modifier,
            anchor = {
                ChipButton(
                        modifier = Modifier.height(36.dp),
                        textModifier = Modifier.taid(tabOrderFormTaid(ro.orderType)),
                        text = selectedDropDownChipText(ro.items[currentSelectIndex]),
                        iconRes = iconResId,
                        onClick = {
                            action.onClickOrderFormTypeSelect(false)
                            expanded = expanded.not()
                        },
                )
            },
            expanded = expanded,
            onDismissRequest = { expanded = false },
            items = ro.items.map { PrexDropDownMenuItem(dropDownChipText(it), it.tabOrderFormSubTaid()) },
            selectedIndex = currentSelectIndex,
            backgroundColor = PrexTheme.fdsColor.bgDefaultLevel3,
            selectItemBackgroundColor = PrexTheme.fdsColor.bgDefaultLevel2,
            itemBuilder = { index ->
                if (ro.items[index] == OrderTypeDto.ORDER_TYPE_RECURRING) {
                    // Recurring buy gets a right chevron because picking it dispatches navigation
                    // instead of switching the form's order type.
                    DropdownItemWithRightChevron(dropDownChipText(ro.items[index]))
                } else {
                    PrexText(
                            text = dropDownChipText(ro.items[index]),
                            color = PrexTheme.fdsColor.contentDefaultLevel4,
                            style = PrexTheme.typeScale.textRegularL,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                    )
                }
            },
            onItemSelected = { index ->
                expanded = false

                if (currentSelectIndex != index) {
                    // currentSelectIndex is never assigned here. The chip changes only after the
                    // model's orderType changes and the remember key recomputes the index.
                    // Re-picking the current index only closes the menu, and getOrNull ignores an
                    // index outside the list.
                    ro.items.getOrNull(index)?.also {
                        when (it) {
                            // Market moves input focus to the order amount. Stop market moves it
                            // to the trigger price, and recurring leaves focus where it is.
                            OrderTypeDto.ORDER_TYPE_MARKET -> state.focusTarget = FocusTarget.OrderAmount
                            OrderTypeDto.ORDER_TYPE_STOP_MARKET -> state.focusTarget = FocusTarget.TriggerPrice
                            else -> {}
                        }
                        // Recurring does not reach onUseMarketPriceToggled, so the model keeps its
                        // previous order type.
                        if(it == OrderTypeDto.ORDER_TYPE_RECURRING) {
                            action.onClickRecurringNavigateDropdownItem()
                        } else {
                            // This call both logs the pick and rewrites the model's order type and
                            // input price.
                            action.onUseMarketPriceToggled(it)
                        }
                    }
                }
            }
    )
}

@Composable
private fun ChipButton(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String,
    iconRes: Int? = null,
    onClick: () -> Unit,
) {
    // A 50 percent corner radius gives fully rounded ends at any height. Padding comes after
    // background, so the spacing sits inside the colored pill.
    val containerModifier = modifier
            .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel2,
                    shape = RoundedCornerShape(percent = 50),
            )
            .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
            )
    Row(
            modifier = containerModifier.singleClickable { onClick() },
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
                modifier = textModifier,
                text = text,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongM,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
        )

        // With a null icon only the text is drawn.
        iconRes?.let {
            PrexIcon(resId = it, tint = PrexTheme.fdsColor.contentDefaultLevel4)
        }
    }
}

@Composable
private fun DropdownItemWithRightChevron(text: String) {
    Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
                text = text,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textRegularL,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
        )
        // This 8 dp gap separates the label from the trailing chevron.
        Spacer(modifier = Modifier.width(8.dp))
        PrexIcon(
                resId = fds_res.drawable.chevron_right_icon,
                modifier = Modifier.size(16.dp),
                tint = PrexTheme.fdsColor.contentDefaultLevel4,
        )
    }
}

/**
 * These are the longer labels used inside the menu. Any type outside the three cases maps to an
 * empty string.
 */
private fun dropDownChipText(orderType: OrderTypeDto) =
    when (orderType) {
        OrderTypeDto.ORDER_TYPE_MARKET -> ResourceProvider.getString(resId.string.Trade_r250401_Market_order)
        OrderTypeDto.ORDER_TYPE_RECURRING -> ResourceProvider.getString(resId.string.Trade_r250401_Recurring_buy)
        OrderTypeDto.ORDER_TYPE_STOP_MARKET -> ResourceProvider.getString(resId.string.Trade_r250401_Trigger_order)
        else -> ""
    }

/**
 * The chip uses the shorter tab labels. Recurring and every other type show empty text, which
 * happens only if the model's orderType itself is one of them.
 */
private fun selectedDropDownChipText(orderType: OrderTypeDto) =
    when (orderType) {
        OrderTypeDto.ORDER_TYPE_MARKET -> ResourceProvider.getString(resId.string.Trade_r250401_Tab_market)
        OrderTypeDto.ORDER_TYPE_STOP_MARKET -> ResourceProvider.getString(resId.string.Trade_r250401_Tab_trigger)
        else -> ""
    }


/**
 * The chip text's test id depends on ro.orderType. A type outside the list gets an empty id even
 * though the chip falls back to showing market text.
 */
private fun tabOrderFormTaid(orderType: OrderTypeDto): String {
    return when (orderType) {
        OrderTypeDto.ORDER_TYPE_MARKET -> "tab_order_form_market_order"
        OrderTypeDto.ORDER_TYPE_STOP_MARKET -> "tab_order_form_trigger_order"
        else -> ""
    }
}

/**
 * Each menu item gets its own test id. Types other than market and stop market get an empty one.
 */
@Composable
private fun OrderTypeDto.tabOrderFormSubTaid() = when(this) {
    OrderTypeDto.ORDER_TYPE_MARKET -> "tab_order_form_market_order_sub"
    OrderTypeDto.ORDER_TYPE_STOP_MARKET -> "tab_order_form_trigger_order_sub"
    else -> ""
}

@Composable
fun rememberOrderTypeChangeButtonUserAction(model: SpotOrderModel): OrderTypeChangeButtonUserAction {
    // The same action object is reused across recompositions until model changes. Each method
    // reads model.vo when it runs, so it sees current state and not state captured at creation.
    return remember(model) {
        object : OrderTypeChangeButtonUserAction {
            /**
             * orderType here is read from the model, so the event records the type active when the
             * chip was clicked.
             */
            override fun onClickOrderFormTypeSelect(isArrow: Boolean) {
                val symbol = model.vo.value.instrumentVO.symbol
                val orderType = model.vo.priceConfigVO.orderType
                model.analyticsHelper.sendEvent(
                        AnalyticsEvent.OrderFormOrderTypeChipClick,
                        mapOf(
                                AnalyticsEventParam.Symbol to symbol,
                                AnalyticsEventParam.OrderType to orderType.analyticsTypeLegacy(),
                                AnalyticsEventParam.IsArrow to isArrow,
                                AnalyticsEventParam.EventLocation to "trade_page",
                                AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_SPOT.analyticsType(),
                        )
                )
            }

            /**
             * Analytics are sent before the model update, using the newly chosen type.
             */
            override fun onUseMarketPriceToggled(orderType: OrderTypeDto) {
                val symbol = model.vo.value.instrumentVO.symbol
                model.analyticsHelper.sendEvent(
                        AnalyticsEvent.OrderFormTypeSelectClick,
                        mapOf(
                                AnalyticsEventParam.Symbol to symbol,
                                AnalyticsEventParam.OrderType to orderType.analyticsTypeLegacy(),
                                AnalyticsEventParam.EventLocation to "trade_page",
                                AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_SPOT.analyticsType(),
                        )
                )
                when (orderType) {
                    OrderTypeDto.ORDER_TYPE_MARKET -> {
                        // Switching to market clears any entered price.
                        model.updateVO { it.copy(inputPrice = NumberInputVO.empty, orderType = orderType) }
                    }
                    OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
                        // Prefill the trigger price with the current trade price
                        val inputPrice = model.vo.inputPrice.applyNumber(model.vo.priceConfigVO.tradePrice)
                        // The prefilled price is computed from the state before updateVO, then
                        // written together with the new type in a single copy.
                        model.updateVO { it.copy(inputPrice = inputPrice, orderType = orderType) }
                    }
                    else -> {}
                }
            }

            override fun onClickRecurringNavigateDropdownItem() {
                // A null base currency is sent as an empty string in the dispatched action.
                val base = model.vo.value.instrumentVO.baseCurrency ?: ""
                // Unlike the other events, this one uses literal order and trade type strings and
                // makes no VO update.
                model.analyticsHelper.sendEvent(
                        AnalyticsEvent.OrderFormTypeSelectClick,
                        mapOf(
                                AnalyticsEventParam.Symbol to model.vo.value.instrumentVO.symbol,
                                AnalyticsEventParam.OrderType to "recurring_investment",
                                AnalyticsEventParam.TradeType to "spot",
                                AnalyticsEventParam.EventLocation to "trade_page",
                        )
                )
                // Navigation to recurring buy is left to whatever handles this dispatched action,
                // which carries the base currency.
                model.dispatch(ClickRecurringNavigateDropdownItemAction(base))
            }
        }
    }
}
