/*
 * Holds fixed string tags for the order form, order preview, market stats, chart funding and
 * leverage screens, each a compile-time constant whose value is the snake_case form of its name.
 * The constants are plain strings, and code hands them to taid, as chartFundingProtectedLabel in
 * AccessibilityKt does. Because they are const vals, each use site gets the string inlined, so a
 * changed value takes effect only once its callers are recompiled.
 */
package com.fenrolix.order.presentation.form

internal object Accessibility {
    const val OrderPreviewEstPrice = "order_preview_est_price"
    const val OrderPreviewEstQuantity = "order_preview_est_quantity"
    /**
     * The two quantity value tags differ only by their No1 and No2 suffix, so two quantity values
     * on one preview each get their own tag.
     */
    const val OrderPreviewEstQuantityValueNo1 = "order_preview_est_quantity_value_no1"
    const val OrderPreviewEstQuantityValueNo2 = "order_preview_est_quantity_value_no2"
    const val OrderPreviewEstPriceValue = "order_preview_est_price_value"
    const val OrderPreviewFundsInvested = "order_preview_funds_invested"
    const val OrderPreviewFundsInvestedValue = "order_preview_funds_invested_value"
    const val OrderPreviewEstLiqPriceValue = "order_preview_est_liq_price_value"
    const val OrderPreviewLeverageValue = "order_preview_leverage_value"
    /**
     * Trigger price and trigger time each have a label tag and a Value tag, and they line up with
     * the two radio button tags below.
     */
    const val OrderPreviewTriggerPrice = "order_preview_trigger_price"
    const val OrderPreviewTriggerPriceValue = "order_preview_trigger_price_value"
    const val OrderPreviewTriggerTime = "order_preview_trigger_time"
    const val OrderPreviewTriggerTimeValue = "order_preview_trigger_time_value"
    const val OrderPreviewPlToggle = "order_preview_pl_toggle"
    const val OrderFormTriggerTimeDescription = "order_form_trigger_time_description"
    const val RadioButtonOrderFormTriggerPrice = "radio_button_order_form_trigger_price"
    const val RadioButtonOrderFormTriggerTime = "radio_button_order_form_trigger_time"

    /**
     * These sub tags begin with the full values of TabOrderFormMarketOrder and
     * TabOrderFormTriggerOrder, so a match by prefix finds both the tab and its sub tag.
     */
    const val TabOrderFormMarketOrderSub = "tab_order_form_market_order_sub"
    const val TabOrderFormTriggerOrderSub = "tab_order_form_trigger_order_sub"

    /**
     * These tags name each stat by its field, while orderFormStatsValue in AccessibilityKt tags
     * stat values by position instead.
     */
    const val OrderFormStatsRankValue = "order_form_stats_rank_value"
    const val OrderFormStatsVolumeMarketCapValue = "order_form_stats_volume_market_cap_value"
    const val OrderFormStatsMarketCapValue = "order_form_stats_market_cap_value"
    const val OrderFormStatsFullMarketCapValue = "order_form_stats_full_market_cap_value"
    const val OrderFormStatsTotalSupplyValue = "order_form_stats_total_supply_value"
    const val OrderFormStatsFullVolumeValue = "order_form_stats_full_volume_value"
    const val OrderFormStatsCirculatingValue = "order_form_stats_circulating_value"
    const val OrderFormStatsMaximumSupplyValue = "order_form_stats_maximum_supply_value"
    const val OrderFormStatsFullMarketDominanceValue = "order_form_stats_full_market_dominance_value"
    const val OrderFormStatsAllTimeHighValue = "order_form_stats_all_time_high_value"
    const val OrderFormStatsAllTimeLowValue = "order_form_stats_all_time_low_value"

    const val TabOrderFormPositions = "tab_order_form_positions"
    const val TabOrderFormAddTitle = "tab_order_form_add_title"
    const val TabOrderFormAddDeposit = "tab_order_form_add_deposit"
    const val TabOrderFormAddConvert = "tab_order_form_add_convert"
    const val TabOrderFormMarketOrder = "tab_order_form_market_order"
    const val TabOrderFormTriggerOrder = "tab_order_form_trigger_order"
    /**
     * Holds the same string that tabManagePositions in AccessibilityKt builds, so a change to one
     * must be made to the other to keep the tags equal.
     */
    const val TabManagePositions = "tab_manage_positions"

    const val TabChartFundingInfo = "tab_chart_funding_info"
    const val ChartFundingTime = "chart_funding_time"

    /**
     * The chartFundingProtectedLabel modifier in AccessibilityKt reads this constant.
     */
    const val ChartFundingProtectedLabel = "chart_funding_protected_label"
    const val ChartFundingRate = "chart_funding_rate"

    const val BackIcon = "back_icon"
    const val XIcon = "x_icon"
    const val TootipMoveToOtherSymbols = "tooltip_move_to_other_symbols"

    const val LeverageSelectionCurrentLvgValue = "leverage_selection_current_lvg_value"

    const val TradingPauseIcon = "trading_pause_icon"
    const val TradeBoostAvailable = "trade_boost_available"
}
