/*
 * Supplies the fixed tag strings for the pending order sheet: constants for single elements, and
 * functions that build per-order tags by appending an id or choosing one by position side.
 * Badges.kt passes markOrderSide and CancelOrderLeverageValue to Modifier.taid.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet

import com.fenrolix.core.ext.PositionDisplaySide

/**
 * Accessibility IDs for pending order sheet UI elements.
 */
object Accessibility {
    // Tabs
    const val TabCancelOrder = "tab_cancel_order"

    // Order cancel -- basic
    fun cancelOrderImage(id: String): String = "cancel_order_image_$id"
    /**
     * Each builder joins its prefix and the id with an underscore, e.g. id "42" gives
     * "cancel_order_name_42", so tags are only distinct per order when the ids are.
     */
    fun cancelOrderName(id: String): String = "cancel_order_name_$id"
    fun cancelOrderTicker(id: String): String = "cancel_order_ticker_$id"

    // Order cancel -- mark order side (dynamic)
    fun markOrderSide(side: PositionDisplaySide): String? =
        when (side) {
            PositionDisplaySide.Long -> "mark_long"
            PositionDisplaySide.Short -> "mark_short"
            // None has no tag, so callers get null and must accept a nullable tag.
            PositionDisplaySide.None -> null
        }
    const val CancelOrderLeverageValue = "cancel_order_leverage_value"
    const val CancelOrderEstQuantity = "cancel_order_est_quantity"
    /**
     * No1 and No2 tag two separate values shown for the estimated quantity.
     */
    const val CancelOrderEstQuantityValueNo1 = "cancel_order_est_quantity_value_no1"
    const val CancelOrderEstQuantityValueNo2 = "cancel_order_est_quantity_value_no2"
    const val CancelOrderFundsInvested = "cancel_order_funds_invested"
    const val CancelOrderFundsInvestedValue = "cancel_order_funds_invested_value"

    // Order cancel -- preview
    const val CancelOrderEstLiqPriceValue = "cancel_order_est_liq_price_value"
    const val CancelOrderTriggerPrice = "cancel_order_trigger_price"
    const val CancelOrderTriggerPriceValue = "cancel_order_trigger_price_value"

    // Order preview -- preview
    const val OrderPreviewEstPrice = "order_preview_est_price"
    /**
     * The order preview tags reuse the cancel names with an order_preview prefix, plus
     * OrderPreviewEstPrice.
     */
    const val OrderPreviewEstLiqPriceValue = "order_preview_est_liq_price_value"
    const val OrderPreviewTriggerPrice = "order_preview_trigger_price"
    const val OrderPreviewEstQuantity = "order_preview_est_quantity"
    const val OrderPreviewEstQuantityValueNo1 = "order_preview_est_quantity_value_no1"
    const val OrderPreviewEstQuantityValueNo2 = "order_preview_est_quantity_value_no2"
    const val OrderPreviewFundsInvested = "order_preview_funds_invested"
    const val OrderPreviewFundsInvestedValue = "order_preview_funds_invested_value"
}
