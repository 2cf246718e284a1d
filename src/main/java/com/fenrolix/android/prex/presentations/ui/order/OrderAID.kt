/*
 * Holds the identifier strings for elements of the order screens. Elements that never vary are
 * string constants. Elements that depend on a positions tab, a display side, an order side, a
 * chart symbol or a price type come from functions. The symbol functions append the symbol to a
 * fixed prefix, so each asset gets its own identifier. The mapping functions fall back
 * differently: a NON_SELECTED tab gives an empty string, while None, ORDER_SIDE_INVALID and
 * unrecognised price types give null, so callers must handle both outcomes.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.core.ext.PositionDisplaySide

object OrderAID {
    const val PositionsPendingDescription = "positions_pending_description"
    const val PositionOpenDescription = "position_open_description"

    const val BackIcon = "back_icon"
    const val XIcon = "x_icon"
    const val TabCancelOrder = "tab_cancel_order"
    const val TabOrderFormOrder = "tab_order_form_order"
    const val TabHistoryIcon = "tab_history_icon"
    const val TabSetPrice = "tab_set_price"
    /**
     * Each real tab maps to its own identifier, and the exhaustive when means a new PositionsTab
     * entry will not compile until it is mapped. NON_SELECTED returns "" rather than null, so the
     * return type stays a non-null String.
     */
    fun tabOrderFormPositionsType(type: PositionsTab) = when (type) {
        PositionsTab.PURCHASED -> "tab_order_form_positions_purchased"
        PositionsTab.OPEN -> "tab_order_form_positions_open"
        PositionsTab.PENDING -> "tab_order_form_positions_pending"
        PositionsTab.SPOT_PENDING -> "tab_order_form_positions_spot_pending"
        PositionsTab.NON_SELECTED -> ""
    }

    /**
     * This covers the same tabs as tabOrderFormPositionsType, with "_value" added for each tab's
     * value element, and again gives "" for NON_SELECTED.
     */
    fun tabOrderFormPositionsValue(type: PositionsTab) = when (type) {
        PositionsTab.PURCHASED -> "tab_order_form_positions_purchased_value"
        PositionsTab.OPEN -> "tab_order_form_positions_open_value"
        PositionsTab.PENDING -> "tab_order_form_positions_pending_value"
        PositionsTab.SPOT_PENDING -> "tab_order_form_positions_spot_pending_value"
        PositionsTab.NON_SELECTED -> ""
    }

    /**
     * This returns the identifier of each tab's bottom button. The strings are returned exactly as
     * written, and NON_SELECTED gives "".
     */
    fun tabOrderFormPositionButton(type: PositionsTab) = when (type) {
        PositionsTab.PURCHASED -> "tab_order_form_positions_purchaed_bottom_btn"
        PositionsTab.OPEN -> "tab_order_form_positions_open_bottom_btn"
        PositionsTab.PENDING -> "tab_order_form_positions_pending_bottom_btn"
        PositionsTab.SPOT_PENDING -> "tab_order_form_positions_spot_pending_bottom_btn"
        PositionsTab.NON_SELECTED -> ""
    }

    /**
     * None maps to null, which makes the return type String?, so callers must handle a side that
     * is neither long nor short.
     */
    fun markOrderSide(type: PositionDisplaySide) = when (type) {
        PositionDisplaySide.Long -> "mark_long"
        PositionDisplaySide.Short -> "mark_short"
        PositionDisplaySide.None -> null
    }

    /**
     * The symbol is inserted unchanged. For example, "ABC" gives "order_confirmation_image_ABC",
     * and an empty symbol leaves only the prefix ending in an underscore.
     */
    fun orderConfirmationImage (chartSymbol: String) = "order_confirmation_image_$chartSymbol"
    fun pendingOrderConfirmationImage (chartSymbol: String) = "pending_order_confirmation_image_$chartSymbol"
    fun orderConfirmationName (chartSymbol: String) = "order_confirmation_name_$chartSymbol"
    fun pendingOrderConfirmationName (chartSymbol: String) = "pending_order_confirmation_name_$chartSymbol"
    /**
     * A buy order maps to the long identifier and a sell order to the short one.
     * ORDER_SIDE_INVALID gives null, so the result is nullable like markOrderSide.
     */
    fun orderConfirmationLongShort (orderSide: OrderSide) = when (orderSide) {
        OrderSide.ORDER_SIDE_BUY -> "order_confirmation_long"
        OrderSide.ORDER_SIDE_SELL -> "order_confirmation_short"
        OrderSide.ORDER_SIDE_INVALID -> null
    }
    const val OrderConfirmationQuantityValue = "order_confirmation_quantity_value"
    const val PendingOrderConfirmationQuantityValue = "pending_order_confirmation_quantity_value"
    const val OrderConfirmationFundsInvestedValue = "order_confirmation_funds_invested_value"
    const val PendingOrderConfirmationFundsInvestedValue = "pending_order_confirmation_funds_invested_value"
    const val OrderConfirmationLiqPriceValue = "order_confirmation_liq_price_value"
    const val OrderConfirmationEntryPriceValue = "order_confirmation_entry_price_value"
    const val OrderConfirmRecurringInvestmentDescription = "order_confirm_recurring_investment_description"
    const val OrderConfirmationStopLossValue = "order_confirmation_stop_loss_value"
    const val OrderConfirmationDone = "order_confirmation_done"

    /**
     * The No1 and No2 suffixes give two separate identifiers that share one base name.
     */
    const val PendingOrderConfirmationTriggerValueNo1 = "pending_order_confirmation_trigger_value_no1"
    const val PendingOrderConfirmationTriggerValueNo2 = "pending_order_confirmation_trigger_value_no2"

    /**
     * Cancel-order identifiers use the same prefix-plus-symbol scheme as the confirmation
     * identifiers above, so each asset's cancel elements are distinct.
     */
    fun cancelOrderImage (chartSymbol: String) = "cancel_order_image_$chartSymbol"
    fun cancelOrderName (chartSymbol: String) = "cancel_order_name_$chartSymbol"
    const val CancelOrderEstQuantity = "cancel_order_est_quantity"
    const val CancelOrderEstQuantityValueNo1 = "cancel_order_est_quantity_value_no1"
    const val CancelOrderEstQuantityValueNo2 = "cancel_order_est_quantity_value_no2"
    const val CancelOrderFundsInvested = "cancel_order_funds_invested"
    const val CancelOrderFundsInvestedValue = "cancel_order_funds_invested_value"
    const val CancelOrderTriggerPrice = "cancel_order_trigger_price"
    const val CancelOrderTriggerPriceValue = "cancel_order_trigger_price_value"
    const val CancelOrderEstLiqPriceValue = "cancel_order_est_liq_price_value"
    const val CancelOrderLeverageValue = "cancel_order_leverage_value"

    const val ChartExtentionIcon = "chart_extention_icon"
    /**
     * This matches the raw string against the titles of PriceType.MID and PriceType.MARK. Only an
     * exact title match gives an identifier, and any other string, including a different letter
     * case, returns null.
     */
    fun chartPriceType(priceType: String) = when (priceType) {
        PriceType.MID.title -> "chart_current"
        PriceType.MARK.title -> "chart_mark"
        else -> null
    }
    const val ChartCurrentMarkInfoTitle = "chart_current_mark_info_title"
    const val ChartCurrentMarkInfoDescriptionNo1 = "chart_current_mark_info_description_no1"
    const val ChartCurrentMarkInfoDescriptionNo2 = "chart_current_mark_info_description_no2"
    const val ChartCurrentMarkInfoDescriptionNo3 = "chart_current_mark_info_description_no3"
    const val ChartCurrentMarkInfoIcon = "chart_current_mark_info_icon"
}
