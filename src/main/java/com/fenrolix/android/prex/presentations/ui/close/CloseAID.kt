package com.fenrolix.android.prex.presentations.ui.close

import com.fenrolix.core.ext.PositionDisplaySide

/**
 * Accessibility ids. The functions below build ids by appending a value to a fixed prefix.
 */
object CloseAID {
    /** AID: Position & Orders Tab X Icon Button */
    const val XIcon = "x_icon"

    /** AID: Position & Orders Tab Close Now Button */
    const val TabCloseNow = "tab_close_now"

    /** AID: Position & Orders Tab Share & Get Rewarded Button */
    const val TabShareGetRewarded = "tab_share_get_rewarded"

    /** AID: Position & Orders Tab Close Custom Quantity Button */
    const val TabCloseCustomQuantity = "tab_close_custom_quantity"

    /**
     * The ticker is appended as given, e.g. "BTCUSDT" gives "close_preview_ticker_BTCUSDT". The
     * caller must pass the same text that tests look up.
     */
    fun closePreviewTicker(ticker: String) = "close_preview_ticker_$ticker"

    /** AID: Position & Orders Close Preview Quantity Value */
    const val ClosePreviewQuantity = "close_preview_quantity"

    /** AID: Position & Orders Close Preview Title No 1 */
    const val ClosePreviewTitleNo1 = "close_preview_title_no1"

    /** AID: Position & Orders Close Preview P&L Value No 1 */
    const val ClosePreviewPnlValueNo1 = "close_preview_pnl_value_no1"

    /** AID: Position & Orders Close Preview Title No 2 */
    const val ClosePreviewTitleNo2 = "close_preview_title_no2"

    /** AID: Position & Orders Close Preview P&L Value No 2 */
    const val ClosePreviewPnlValueNo2 = "close_preview_pnl_value_no2"

    /** AID: Position & Orders Close Preview Description No 1 */
    const val ClosePreviewDescriptionNo1 = "close_preview_description_no1"

    /** AID: Position & Orders Close Preview Description No 2 */
    const val ClosePreviewDescriptionNo2 = "close_preview_description_no2"

    /** AID: Position & Orders Close Preview Est Price */
    const val ClosePreviewEstPrice = "close_preview_est_price"

    /** AID: Position & Orders Done Button */
    const val TabDone = "tab_done"

    /**
     * Same pattern as closePreviewTicker, but with the close_custom_quantity prefix, so the two
     * screens never share an id.
     */
    fun closeCustomQuantityTicker(ticker: String) = "close_custom_quantity_ticker_$ticker"

    /** AID: Position & Orders Close Custom Quantity Title */
    const val CloseCustomQuantityTitle = "close_custom_quantity_title"

    /** AID: Position & Orders Close Custom Quantity Value No 1 */
    const val CloseCustomQuantityValueNo1 = "close_custom_quantity_value_no1"

    /** AID: Position & Orders Close Custom Quantity Value No 2 */
    const val CloseCustomQuantityValueNo2 = "close_custom_quantity_value_no2"

    /** AID: Position & Orders Close Custom Quantity Value No 3 */
    const val CloseCustomQuantityValueNo3 = "close_custom_quantity_value_no3"

    /** AID: Position & Orders Close Custom Quantity Value No 4 */
    const val CloseCustomQuantityValueNo4 = "close_custom_quantity_value_no4"

    /** AID: Position & Orders Close Custom Quantity Leverage Value */
    const val CloseCustomQuantityLeverageValue = "close_custom_quantity_leverage_value"

    /** AID: Position & Orders Close Custom Quantity Est Price Value */
    const val CloseCustomQuantityEstPriceValue = "close_custom_quantity_est_price_value"

    /** AID: Position & Orders Close Custom Quantity Close Quantity Value */
    const val CloseCustomQuantityCloseQuantityValue = "close_custom_quantity_close_quantity_value"

    /** AID: Position & Orders Close Custom Quantity Text Field */
    const val CloseCustomQuantityTextField = "close_custom_quantity_text_field"

    /** AID: Position & Orders Close Custom Quantity Text Field Below Message */
    const val CloseCustomQuantityTextFieldBelowMessage = "close_custom_quantity_text_field_below_message"

    /**
     * The symbol is appended unchanged, so two symbols that differ only in case give two different
     * ids.
     */
    fun closeCustomQuantityImage(symbol: String) = "close_custom_quantity_image_$symbol"

    /**
     * The percent is appended as a plain integer, e.g. 25 gives
     * "close_custom_quantity_percent_25".
     */
    fun closeCustomQuantityPercent(percent: Int) = "close_custom_quantity_percent_$percent"

    /**
     * Uses the order_form prefix rather than a close_ one, e.g. 50 gives "order_form_percent_50".
     */
    fun orderFormPercent(percent: Int) = "order_form_percent_$percent"

    /** AID: Position & Orders Close Confirmation Entry Price Value */
    const val CloseConfirmationEntryPriceValue = "close_confirmation_entry_price_value"

    /** AID: Position & Orders Close Confirmation Closing Price Value */
    const val CloseConfirmationClosingPriceValue = "close_confirmation_closing_price_value"

    /** AID: Position & Orders Close Confirmation Quantity Value */
    const val CloseConfirmationQuantityValue = "close_confirmation_quantity_value"

    /** AID: Position & Orders Close Confirmation Realized P&L (%) Value No 1 */
    const val CloseConfirmationRpnlValueNo1 = "close_confirmation_rpnl_value_no1"

    /** AID: Position & Orders Close Confirmation Realized P&L (%) Value No 2 */
    const val CloseConfirmationRpnlValueNo2 = "close_confirmation_rpnl_value_no2"

    fun closeConfirmationName(symbol: String) = "close_confirmation_name_$symbol"

    fun closeConfirmationImage(symbol: String) = "close_confirmation_image_$symbol"

    /**
     * Long gives "mark_long" and Short gives "mark_short". Any other side gives null, so callers
     * must handle a missing id.
     */
    fun markPositionType(positionDisplaySide: PositionDisplaySide) = when (positionDisplaySide) {
        PositionDisplaySide.Long -> "mark_long"
        PositionDisplaySide.Short -> "mark_short"
        else -> null
    }
}
