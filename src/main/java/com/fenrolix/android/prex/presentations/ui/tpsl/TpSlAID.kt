/*
 * Builds string identifiers for the TP/SL order form, chart tabs and mark-price information views.
 * Fixed elements use constants, and functions derive identifiers from a ticker, position side,
 * price type or percentage. Functions returning String? give null when the input matches no known
 * case, so callers must handle the missing identifier.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.core.ext.PositionDisplaySide
import kotlin.math.abs

object TpSlAID {
    const val TpSlOrderFormTitle = "tpsl_order_form_title"
    const val XIcon = "x_icon"
    const val OrderFormCurrentPriceValue = "order_form_current_price_value"
    const val TpSlOrderFormEntryPriceValue = "tpsl_order_form_entry_price_value"
    const val TpSlOrderFormLvgValue = "tpsl_order_form_lvg_value"
    const val TpSlOrderFormLiqPriceValue = "tpsl_order_form_liq_price_value"
    const val TpSlOrderFormEstPnlValueNo1 = "tpsl_order_form_est_pnl_value_no1"
    const val TpSlOrderFormEstPnlValueNo2 = "tpsl_order_form_est_pnl_value_no2"
    const val TpslOrderFormTriggerTimeValue = "tpsl_order_form_trigger_time_value"
    const val TpslOrderFormEstPnlValue = "tpsl_order_form_est_pnl_value"
    const val TabChartIcon = "tab_chart_icon"
    const val TabMarkPrice = "tab_mark_price"
    const val TpSlOrderFormTitleInfoIcon = "tpsl_order_form_title_info_icon"
    const val TpSlOrderFormInfoTitle = "tpsl_order_form_info_title"
    const val TpslOrderFormInfoDescriptionNo1 = "tpsl_order_form_info_description_no1"
    const val TpslOrderFormInfoDescriptionNo2 = "tpsl_order_form_info_description_no2"
    const val TpSlOrderFormTextField = "tpsl_order_form_text_field"
    const val TpSlOrderFormTextFieldBelowMessage = "tpsl_order_form_text_field_below_message"
    const val TpSlOrderFormTextFieldTextNo1 = "tpsl_order_form_text_field_text_no1"
    const val TpSlOrderFormTextFieldTextNo2 = "tpsl_order_form_text_field_text_no2"
    const val TpSlOrderFormTextFieldTextNo2Value = "tpsl_order_form_text_field_text_no2_value"
    const val TpSlOrderFormConfirm = "tpsl_order_form_confirm"
    const val TabMarkPriceTitle = "tab_mark_price_title"
    const val TabMarkPriceDescriptionNo1 = "tab_mark_price_description_no1"
    const val TabMarkPriceDescriptionNo2 = "tab_mark_price_description_no2"

    const val TabMarkPriceLink = "tab_mark_price_link"

    /**
     * The ticker is inserted verbatim with no case change, so "BTC" gives "order_form_ticker_BTC".
     */
    fun orderFormTicker(ticker: String) = "order_form_ticker_$ticker"

    fun orderFormImage(
        ticker: String
    ): String = "order_form_image_${ticker}"

    fun markPositionType(
        positionDisplaySide: PositionDisplaySide
    ): String? {
        // Any side other than Long or Short falls to the else branch and yields null.
        return when (positionDisplaySide) {
            PositionDisplaySide.Long -> "mark_long"
            PositionDisplaySide.Short -> "mark_short"
            else -> null
        }
    }

    fun chartPriceType(
        priceType: String
    ): String? {
        // The price type is compared as a raw, case-sensitive string against each enum's title.
        // Only MID and MARK titles match, and every other string, including other PriceType
        // titles, gives null.
        return when {
            priceType == PriceType.MID.title -> "chart_current"
            priceType == PriceType.MARK.title -> "chart_mark"
            else -> null
        }
    }

    fun tpslOrderFormPercent(
        percent: Float
    ): String {
        // Zero counts as "plus", and -0f also compares >= 0f, so it yields "plus" too.
        val positionSide = if (percent >= 0f) "plus" else "minus"
        // Whole percentages are truncated, so 25.7 gives "..._plus_25". Values below 1 keep one
        // truncated tenth with a leading zero, so -0.5 gives "..._minus_05" and 0.05 gives
        // "..._plus_00".
        return "tpsl_order_form_percent_${positionSide}_${
            if (abs(percent) >= 1f) {
                abs(percent).toInt().toString()
            } else {
                (abs(percent) * 10).toInt().let { "0$it" }
            }
        }"
    }
}
