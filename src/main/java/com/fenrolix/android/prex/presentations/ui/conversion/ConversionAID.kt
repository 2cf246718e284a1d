/*
 * Holds string keys for the conversion flow. Constants are fixed keys, and each function forms a
 * key by appending its argument to a fixed prefix after an underscore. Keys are grouped by prefix
 * for each stage: form, preview, confirm and complete.
 */
package com.fenrolix.android.prex.presentations.ui.conversion

object ConversionAID {
    const val BackIcon = "back_icon"
    const val XIcon = "x_icon"

    const val ConvertibleBalanceValue = "convertible_balance_value"
    /**
     * The ticker is appended verbatim, so "BTC" gives "convert_from_ticker_BTC", and any case or
     * spacing in the argument carries into the key.
     */
    fun convertFromTicker(ticker: String) = "convert_from_ticker_$ticker"
    fun convertToTicker(ticker: String) = "convert_to_ticker_$ticker"
    /**
     * toInt truncates toward zero, so 25.9f and 25.0f both give "convert_percent_25".
     */
    fun convertPercent(percent: Float) = "convert_percent_${percent.toInt()}"

    const val ConvertFromTextField = "convert_from_text_field"
    const val ConvertToTextField = "convert_to_text_field"

    const val ConvertFromTextFieldBelowMessage = "convert_from_text_field_below_message"

    const val TabPreview = "tab_preview"

    const val TabDismiss = "tab_dismiss"

    const val TabConversionFail = "tab_conversion_fail"

    const val TabConfirm = "tab_confirm"
    fun confirmConvertFromTicker(ticker: String) = "confirm_convert_from_ticker_$ticker"
    /**
     * The value string is used as given, so its formatting becomes part of the key; No1 and No2
     * differ only in that infix.
     */
    fun confirmConvertFromValueNo1(value: String) = "confirm_convert_from_value_no1_$value"
    fun confirmConvertFromValueNo2(value: String) = "confirm_convert_from_value_no2_$value"

    fun confirmConvertToTicker(ticker: String) = "confirm_convert_to_ticker_$ticker"
    fun confirmConvertToValueNo1(value: String) = "confirm_convert_to_value_no1_$value"
    fun confirmConvertToValueNo2(value: String) = "confirm_convert_to_value_no2_$value"

    const val TabDone = "tab_done"
    const val ConversionCompleteTitle = "conversion_complete_title"
    fun completeConvertFromTicker(ticker: String) = "complete_convert_from_ticker_$ticker"
    fun completeConvertToTicker(ticker: String) = "complete_convert_to_ticker_$ticker"
    fun completeConvertFromValueNo1(value: String) = "complete_convert_from_value_no1_$value"
    fun completeConvertToValueNo1(value: String) = "complete_convert_to_value_no1_$value"

    const val tabConversionNowEarningValue = "tab_conversion_now_earning_value"
}
