/*
 * Gathers the string identifiers for add-position popup, bottom-sheet and input-method-sheet
 * elements in one object, so every place that sets or looks up a tag uses identical text. Most are
 * compile-time constants, while the functions build tags from a runtime value.
 */
package com.fenrolix.order.presentation.addPosition

import com.fenrolix.core.ext.PositionDisplaySide

object Accessibility {
    /**
     * The Int is written as decimal text, e.g. ps = 3 gives add_position_popup_ps_3.
     */
    fun addPositionPopupPs(ps: Int) = "add_position_popup_ps_$ps"

    /**
     * The key is inserted as-is, e.g. fee gives add_position_bottom_sheet_order_info_fee_value;
     * the label variant below uses the same key with a _label suffix.
     */
    fun addPositionBottomSheetOrderInfoTotalValue(key: String) =
        "add_position_bottom_sheet_order_info_${key}_value"

    fun addPositionBottomSheetOrderInfoTotalLabel(key: String) =
        "add_position_bottom_sheet_order_info_${key}_label"

    /**
     * Any side besides Long and Short maps to null, so callers must handle a missing tag.
     */
    fun markPositionType(key: PositionDisplaySide): String? = when (key) {
        PositionDisplaySide.Long -> "add_position_popup__mark_long"
        PositionDisplaySide.Short -> "add_position_popup_mark_short"
        else -> null
    }

    const val ApPopupProductName = "ap_popup_product_name"
    const val AddPositionPopupLvgValue = "add_position_popup_lvg_value"
    const val AddPositionPopupProductPrice = "add_position_popup_product_price"
    const val AddPositionPopupFeedbackPs = "add_position_popup_feedback_ps"
    const val AddPositionPopupInputTextField = "add_position_popup_input_text_field"
    const val AddPositionPopupEstLpLabel = "add_position_popup_est_lp_label"
    const val AddPositionPopupEstLpValue = "add_position_popup_est_lp_value"
    const val AddPositionPopupTotalPsLabel = "add_position_popup_total_ps_label"
    const val AddPositionPopupTotalPsValue = "add_position_popup_total_ps_value"
    const val AddPositionPopupReviewBtn = "add_position_popup_review_btn"
    const val AddPositionPopupClose = "add_position_popup_close"
    const val AddPositionPopupHeadline = "add_position_popup_headline"
    const val AddPositionBottomSheetOrderInfoHeadline = "add_position_bottom_sheet_order_info_headline"
    const val AddPositionBottomSheetClose = "add_position_bottom_sheet_close"
    const val AddPositionBottomSheetOrderInfoPlaceOrderBtn = "add_position_bottom_sheet_order_info_place_order_btn"
    const val AddPositionInputMethodSheetClose = "add_position_input_method_sheet_close"
    const val AddPositionInputMethodSheetConfirmBtn = "add_position_input_method_sheet_confirm_btn"
    const val AddPositionInputMethodSheetTitle = "add_position_input_method_sheet_title"
}
