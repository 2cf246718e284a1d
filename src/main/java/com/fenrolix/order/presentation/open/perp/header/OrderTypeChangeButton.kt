/*
 * Renders the perpetual order form's order-type chip: a pill button showing the current type,
 * which opens a dropdown offering market and trigger (stop-market) orders. orderTypeChangeButtonRO
 * maps the controller VO to a render object, OrderTypeChangeButton draws nothing when that object
 * has no items, and Content holds the open/closed flag and the selected index. Picking a different
 * entry first moves keyboard focus, and for a trigger order also expands the bottom sheet, then
 * calls the action from rememberOrderTypeChangeButtonUserAction. That action sends analytics and
 * rewrites the model's price input and order type through updateVO.
 */
package com.fenrolix.order.presentation.open.perp.header

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.analytics.analyticsTypeLegacy
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.isTriggerOrder
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexDropDownChip
import com.fenrolix.core.component.PrexDropDownMenuItem
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.common.applyNumber
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.priceConfigVO
import com.fenrolix.order.presentation.form.state.FocusTarget
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import kotlinx.coroutines.launch

/**
 * The list is fixed as market then stop-market, and Content's index lookup relies on that order.
 * orderType is read from the price config, so the chip follows whatever type the model currently
 * holds.
 */
internal fun PerpetualOrderControllerVO.orderTypeChangeButtonRO() =
  OrderTypeChangeButtonRO(
    items       = listOf(OrderTypeDto.ORDER_TYPE_MARKET, OrderTypeDto.ORDER_TYPE_STOP_MARKET),
    orderType = value.priceConfigVO.orderType,
    isLeverageEditMode = isLeverageEditMode,
  )

@Composable
internal fun OrderTypeChangeButton(
  modifier: Modifier = Modifier,
  ro: OrderTypeChangeButtonRO,
  keyboardState: KeyboardAnimationState,
  bottomSheetState: PrexPersistentBottomSheetState,
  action: OrderTypeChangeButtonUserAction,
) {
  // Keyed on the size, so the check reruns only when the count changes; with an empty list nothing
  // is drawn and Content never indexes into ro.items.
  val isEmpty = remember(ro.items.size) { ro.items.isEmpty() }
  if (isEmpty) return
  Content(modifier, ro, keyboardState, bottomSheetState, action)
}

@Composable
private fun Content(
  modifier: Modifier = Modifier,
  ro: OrderTypeChangeButtonRO,
  keyboardState: KeyboardAnimationState,
  bottomSheetState: PrexPersistentBottomSheetState,
  action: OrderTypeChangeButtonUserAction,
) {
  var isExpanded by remember { mutableStateOf(false) }
  val items = ro.items
  // An entry matches when it is stop-market and the current type satisfies isTriggerOrder(), or
  // when it equals the current type exactly. The && binds before ||. If nothing matches,
  // indexOfFirst gives -1 and coerceAtLeast(0) turns it into 0; for [MARKET, STOP_MARKET] and an
  // unmatched type, the chip shows MARKET. Keying on orderType resets the index when the model's
  // type changes.
  val selectedIndex = remember(items, ro.orderType) {
    mutableIntStateOf(
      value = items.indexOfFirst {
        it == OrderTypeDto.ORDER_TYPE_STOP_MARKET && ro.orderType.isTriggerOrder() || it == ro.orderType
      }.coerceAtLeast(0)
    )
  }

  val coroutineScope = rememberCoroutineScope()
  // The chevron points up while the menu is open and down while it is closed.
  val iconRes = remember(isExpanded) {
    if (isExpanded) R.drawable.ic_chevron_up_16 else R.drawable.ic_chevron_down_16
  }

  // The anchor's label reads items[selectedIndex], which stays in range because the index is never
  // below 0 and the list is non-empty here. The test id comes from ro.orderType, not from the
  // selected entry. Tapping the chip reports the click with isArrow = false, then toggles the
  // menu.
  PrexDropDownChip(
    modifier = modifier,
    anchor = {
      ChipButton(
        modifier = Modifier.height(36.dp),
        textModifier = Modifier.taid(tabOrderFormTaid(ro.orderType)),
        text = ro.items[selectedIndex.value].dropDownChipText(),
        icon = iconRes,
        onClick = {
          action.onClickOrderFormTypeSelect(false)
          isExpanded = !isExpanded
        }
      )
    },
    expanded = isExpanded,
    onDismissRequest = { isExpanded = false },
    items = items.map { PrexDropDownMenuItem(it.dropDownChipText(), it.tabOrderFormSubTaid()) },
    selectedIndex = selectedIndex.value,
    backgroundColor = PrexTheme.fdsColor.bgDefaultLevel3,
    selectItemBackgroundColor = PrexTheme.fdsColor.bgDefaultLevel2,
    itemBuilder = {
      PrexText(
        text = ro.items[it].dropDownChipText(),
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = PrexTheme.typeScale.textRegularL,
      )
    },
    onItemSelected = { index ->
      isExpanded = false
      if (selectedIndex.value != index) {
        // Picking the entry that is already selected falls through the check above and does
        // nothing more. getOrNull skips any index outside the list.
        ro.items.getOrNull(index)?.let {
          when (it) {
            OrderTypeDto.ORDER_TYPE_MARKET -> {
              // Choosing market moves keyboard focus to the amount field.
              keyboardState.focusTarget = FocusTarget.OrderAmount
            }
            OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
              // expand runs in a coroutine and is skipped when the sheet is already open. The
              // focus change below runs right away and does not wait for the sheet to finish
              // opening.
              coroutineScope.launch {
                if (!bottomSheetState.isExpanded) {
                  bottomSheetState.expand()
                }
              }
              keyboardState.focusTarget = FocusTarget.TriggerPrice
            }
            else -> Unit
          }
          // The model update runs last. selectedIndex is not set here; it changes once the new
          // orderType comes back through ro and the remember key changes.
          action.onUseMarketPriceToggled(it)
        }
      }
    },
  )
}

@Composable
private fun ChipButton(
  modifier: Modifier = Modifier,
  textModifier: Modifier = Modifier,
  text: String,
  @DrawableRes icon: Int? = null,
  onClick: () -> Unit,
) {
  // RoundedCornerShape(50) rounds the corners by 50 percent, giving the pill shape. The click
  // modifier comes after the padding, so the whole padded area responds, and singleClickable
  // handles the taps.
  Row(
    modifier = modifier
      .background(PrexTheme.fdsColor.bgDefaultLevel2, shape = RoundedCornerShape(50))
      .padding(horizontal = 16.dp, vertical = 8.dp)
      .singleClickable(onClick),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    PrexText(
      modifier = textModifier,
      text = text,
      color = PrexTheme.fdsColor.contentDefaultLevel4,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = PrexTheme.typeScale.textStrongM
    )
    // The chevron is drawn only when an icon resource is passed.
    if (icon != null) {
      PrexIcon(
        resId = icon,
        tint = PrexTheme.fdsColor.contentDefaultLevel4
      )
    }
  }
}

/**
 * Returns the test id for the chip label; any type other than the two listed gets an empty id.
 */
private fun tabOrderFormTaid(orderType: OrderTypeDto): String {
  return when (orderType) {
    OrderTypeDto.ORDER_TYPE_MARKET -> "tab_order_form_market_order"
    OrderTypeDto.ORDER_TYPE_STOP_MARKET -> "tab_order_form_trigger_order"
    else -> ""
  }
}

@Composable
private fun OrderTypeDto.tabOrderFormSubTaid(): String {
  return when (this) {
    OrderTypeDto.ORDER_TYPE_MARKET -> "tab_order_form_market_order_sub"
    OrderTypeDto.ORDER_TYPE_STOP_MARKET -> "tab_order_form_trigger_order_sub"
    else -> ""
  }
}

/**
 * Returns the localized label from ResourceProvider; types outside the two listed get an empty
 * label.
 */
private fun OrderTypeDto.dropDownChipText(): String {
  return when (this) {
    OrderTypeDto.ORDER_TYPE_MARKET -> ResourceProvider.getString(R.string.Trade_r250401_Market_order)
    OrderTypeDto.ORDER_TYPE_STOP_MARKET -> ResourceProvider.getString(R.string.Trade_r250401_Trigger_order)
    else -> ""
  }
}

@Composable
internal fun rememberOrderTypeChangeButtonUserAction(
  model: PerpOrderModel,
): OrderTypeChangeButtonUserAction {
  // The action object is remembered per model, so recompositions reuse the same instance. Each
  // method reads model.vo when it is called, so analytics carry the symbol that is current at that
  // moment.
  return remember(model) {
    object : OrderTypeChangeButtonUserAction {
      override fun onUseMarketPriceToggled(orderType: OrderTypeDto) {
        val symbol = model.vo.value.instrumentVO.symbol
        model.analyticsHelper.sendEvent(
          event = AnalyticsEvent.OrderFormTypeSelectClick,
          params = mapOf(
            AnalyticsEventParam.Symbol to symbol,
            AnalyticsEventParam.OrderType to orderType.analyticsTypeLegacy(),
            AnalyticsEventParam.EventLocation to "trade_page",
            AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_PERPETUAL_SWAP.analyticsType()
          )
        )
        // Both branches turn leverage edit mode off and store the new type. Market clears the
        // price input. Stop-market builds the input price from the existing input and the price
        // config's trade price through applyNumber. Any other type only sends the analytics event.
        when (orderType) {
          OrderTypeDto.ORDER_TYPE_MARKET -> {
            model.updateVO {
              copy(
                inputPrice = NumberInputVO.empty,
                leverageEditMode = false,
                orderType = orderType)
            }
          }
          OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
            val inputPrice = model.vo.inputPrice.applyNumber(model.vo.priceConfigVO.tradePrice)
            model.updateVO {
              copy(
                inputPrice = inputPrice,
                leverageEditMode = false,
                orderType = orderType)
            }
          }
          else -> Unit
        }
      }

      override fun onClickOrderFormTypeSelect(isArrow: Boolean) {
        val symbol = model.vo.value.instrumentVO.symbol
        model.analyticsHelper.sendEvent(
          event = AnalyticsEvent.OrderFormOrderTypeChipClick,
          params = buildMap {
            put(AnalyticsEventParam.Symbol, symbol)
            // The order type is read from the model before any change, so this reports the type
            // shown when the chip was tapped.
            put(AnalyticsEventParam.OrderType, model.vo.priceConfigVO.orderType.analyticsTypeLegacy())
            put(AnalyticsEventParam.IsArrow, isArrow)
            put(AnalyticsEventParam.EventLocation, "trade_page")
            put(AnalyticsEventParam.TradeType, ProductType.PRODUCT_TYPE_PERPETUAL_SWAP.analyticsType())
          }
        )
      }
    }
  }
}
