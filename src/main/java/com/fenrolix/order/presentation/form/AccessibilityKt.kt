/*
 * Provides Modifier extensions that attach order form and order preview tags through taid. Some
 * tags are fixed, and others are built from a symbol, name, percent, index or position side. Each
 * function makes one taid call on its receiver, so it returns whatever taid returns and chains
 * like any other Modifier call. The JvmName annotation sets the Java facade class name to
 * AccessibilityKt.
 */
@file:JvmName("AccessibilityKt")

package com.fenrolix.order.presentation.form

import androidx.compose.ui.Modifier
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.taid
import kotlin.math.abs

/**
 * The symbol is inserted unchanged, so for BTC the ticker, image, price and fluctuation tags
 * differ only in their middle word, as in order_form_ticker_BTC.
 */
internal fun Modifier.tickerTaid(symbol: String) = taid("order_form_ticker_$symbol")
internal fun Modifier.imageTaid(symbol: String) = taid("order_form_image_$symbol")
internal fun Modifier.priceTaid(symbol: String) = taid("order_form_price_$symbol")
internal fun Modifier.fluctuationTaid(symbol: String) = taid("order_form_fluctuation_$symbol")
/**
 * A true value gives order_form_favorite_icon_selected, and false gives
 * order_form_favorite_icon_unselected.
 */
internal fun Modifier.favoriteIconTaid(selected: Boolean) =
    taid("order_form_favorite_icon_" + if (selected) "selected" else "unselected")

// Tags are numbered from 1 while the index is 0-based.
internal fun Modifier.orderFormStatsValue(index: Int) =
    taid("order_form_stats_value_no${index + 1}")

internal fun Modifier.orderFormTextFieldNo2TextNo1() = taid("order_form_text_field_no2_text_no1")
internal fun Modifier.orderFormTextFieldNo2() = taid("order_form_text_field_no2")
internal fun Modifier.orderFormTextFieldNowTextNo2Value() =
    taid("order_form_text_field_now_text_no2_value")

internal fun Modifier.orderFormTextFieldNowTextNo2() = taid("order_form_text_field_now_text_no2")
internal fun Modifier.orderFormTextFieldNo1TextNo1() = taid("order_form_text_field_no1_text_no1")
internal fun Modifier.orderFormTextFieldNo1() = taid("order_form_text_field_no1")
internal fun Modifier.orderFormTextFieldBelowMessage() = taid("order_form_text_field_below_message")

internal fun Modifier.tabOrderFormAdd() = taid("tab_order_form_add")
/**
 * Builds the same string as Accessibility.TabManagePositions.
 */
internal fun Modifier.tabManagePositions() = taid("tab_manage_positions")

/**
 * The number is used with no offset, unlike in orderFormStatsValue, so 3 gives
 * leverage_selection_item_no3.
 */
internal fun Modifier.leverageSelectionItemNo(number: Int) =
    taid("leverage_selection_item_no$number")

internal fun Modifier.orderFormBuyLong() = taid("order_form_buy_long")
internal fun Modifier.orderFormSellShort() = taid("order_form_sell_short")
internal fun Modifier.orderFormBuyLongPrice() = taid("order_form_buy_long_price")
internal fun Modifier.orderFormSellShortPrice() = taid("order_form_sell_short_price")
/**
 * The value goes in as it stands, so 25 gives order_form_percent_25 and -25 gives
 * order_form_percent_-25.
 */
internal fun Modifier.orderFormPercent(percent: Int) = taid("order_form_percent_$percent")
/**
 * Values above zero get plus, and zero or negative values get minus with the sign removed. So 5
 * gives order_form_percent_plus_5, -5 gives order_form_percent_minus_5, and 0 gives
 * order_form_percent_minus_0.
 */
internal fun Modifier.triggerPricePercent(percent: Int) =
    if (percent > 0) taid("order_form_percent_plus_$percent") else abs(percent).let {
        taid(
            "order_form_percent_minus_$it"
        )
    }

internal fun Modifier.orderPreviewImage(name: String) = taid("order_preview_image_$name")
internal fun Modifier.orderPreviewName(name: String) = taid("order_preview_name_$name")

/**
 * None passes a null tag to taid, while Long and Short pass mark_long and mark_short. The when is
 * an expression, so a side added to PositionDisplaySide needs a branch here before this compiles.
 */
internal fun Modifier.markOrderSide(side: PositionDisplaySide) = when (side) {
    PositionDisplaySide.None -> null
    PositionDisplaySide.Long -> "mark_long"
    PositionDisplaySide.Short -> "mark_short"
}.let { taid(it) }

internal fun Modifier.tabOrderFormSizeExchange() = taid("tab_order_form_size_exchange")
internal fun Modifier.tabOrderFormCurrencyExchange() = taid("tab_order_form_currency_exchange")
internal fun Modifier.tabOrderFormCurrencyExchangeValue() =
    taid("tab_order_form_currency_exchange_value")

/**
 * Reading the Accessibility constant instead of repeating the literal keeps this tag equal to
 * Accessibility.ChartFundingProtectedLabel.
 */
internal fun Modifier.chartFundingProtectedLabel() = taid(Accessibility.ChartFundingProtectedLabel)
