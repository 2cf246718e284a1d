/*
 * Supplies the identifier strings used for elements on the adjust-funds screens. Fixed identifiers
 * are string constants. The functions build identifiers for repeated or variant elements by adding
 * a category, position side, data string or whole percentage to a fixed prefix. The XIcon value is
 * the same string that AdjustFundsNavigationIcon passes to taid.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import com.fenrolix.android.entities.asset.AdjustFundsCategory
import com.fenrolix.core.ext.PositionDisplaySide

object AdjustFundsAID {
    const val AdjustMarginBtmSheetAddDescription = "adjust_margin_btm_sheet_add_description"
    const val AdjustMarginBtmSheetRemoveDescription = "adjust_margin_btm_sheet_remove_description"
    const val TabAdjustMarginBtmSheetAdd = "tab_adjust_margin_btm_sheet_add"
    const val TabAdjustMarginBtmSheetRemove = "tab_adjust_margin_btm_sheet_remove"
    const val TabAdjustMarginBtmSheetAddAssets = "tab_adjust_margin_btm_sheet_add_assets"
    const val AdjustMarginOrderFormFundsInvestedValue = "adjust_margin_order_form_funds_invested_value"
    const val AdjustMarginOrderFormLiqPriceValueNo1 = "adjust_margin_order_form_liq_price_value_no1"
    const val AdjustMarginOrderFormLiqPriceValueNo2 = "adjust_margin_order_form_liq_price_value_no2"
    const val AdjustFundsLvgValue = "adjust_funds_lvg_value"
    const val AdjustFundsOrderFormConfirm = "adjust_funds_order_form_confirm"
    const val AdjustMarginOrderFormTextFieldBelowMessage = "adjust_margin_order_form_text_field_below_message"
    const val AdjustMarginOrderFormTextField = "adjust_margin_order_form_text_field"
    const val XIcon = "x_icon"
    const val AdjustMarginBottomSheetTitle = "adjust_margin_bottom_sheet_title"
    const val TabChartIcon = "tab_chart_icon"

    /**
     * Picks the title identifier by category, and NONE gives null, so callers must handle a
     * missing identifier. Because the when is an expression with no else branch, adding another
     * category will not compile until it gets a branch here.
     */
    fun adjustMarginOrderFormTitle(adjustFundsCategory: AdjustFundsCategory): String? {
        return when(adjustFundsCategory) {
            AdjustFundsCategory.ADD_FUNDS -> {
                "adjust_margin_order_form_no1"
            }

            AdjustFundsCategory.REMOVE_FUNDS -> {
                "adjust_margin_order_form_no2"
            }

            AdjustFundsCategory.NONE -> {
                null
            }
        }
    }

    /**
     * Appends data unchanged, so tickers differ only as much as the strings passed in.
     */
    fun orderFormTicker(data: String): String {
        return "order_form_ticker_$data"
    }

    fun orderFormImage(data: String): String {
        return "order_form_image_$data"
    }

    /**
     * Only Long and Short produce an identifier, and any other side reaches else and returns null.
     */
    fun markPositionType(value: PositionDisplaySide): String? {
        return when (value) {
            PositionDisplaySide.Long -> {
                "mark_long"
            }

            PositionDisplaySide.Short -> {
                "mark_short"
            }

            else -> null
        }
    }

    /**
     * toInt() truncates toward zero, so 25.9f and 25.0f both give "order_form_percent_25".
     */
    fun orderFormPercent(data: Float): String {
        return "order_form_percent_${data.toInt()}"
    }

    /**
     * Uses the same truncation with a "_value" suffix, so a percentage's label and its value get
     * different identifiers: 50f gives "order_form_percent_50_value".
     */
    fun orderFormPercentValue(data: Float): String {
        return "order_form_percent_${data.toInt()}_value"
    }
}
