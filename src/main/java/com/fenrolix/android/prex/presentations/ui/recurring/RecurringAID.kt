/*
 * Collects the fixed identifier strings for the recurring-buy detail, enter-amount, set-frequency
 * and preview screens, together with builders that add a per-item part to a fixed prefix. The
 * builders lowercase any string part they add, so the same item always gives the same identifier
 * whatever case the caller passes in. The frequency builders read the same RecurringPeriod
 * subtypes and the dayOfWeekText and dayOfMonthText extensions that the analytics helpers use.
 */
package com.fenrolix.android.prex.presentations.ui.recurring

import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.entities.recurring.dayOfMonthText
import com.fenrolix.android.entities.recurring.dayOfWeekText

object RecurringAID {
    // Order Recurring Detail
    const val SetNew = "set_new"
    const val XIcon = "x_icon"
    const val BackIcon = "back_icon"
    /**
     * Each of these four builders adds the lowercased name to its own prefix, so "BTC" gives
     * recurring_selection_image_btc. Kotlin's lowercase() uses the invariant locale, so the result
     * does not depend on the device language.
     */
    fun recurringSelectionImage(name: String) = "recurring_selection_image_${name.lowercase()}"
    fun recurringSelectionTicker(name: String) = "recurring_selection_ticker_${name.lowercase()}"
    fun recurringSelectionUsdtValue(name: String) = "recurring_selection_usdt_value_${name.lowercase()}"
    fun recurringSelectionFrequencyValue(name: String) = "recurring_selection_frequency_value_${name.lowercase()}"
    /**
     * These are fixed identifiers with no per-item suffix, unlike the builders just above that
     * share the same prefixes.
     */
    const val RecurringSelectionTicker = "recurring_selection_ticker"
    const val RecurringSelectionTickerDetail = "recurring_selection_ticker_detail"
    const val RecurringDetailDeleteRecurring = "recurring_detail_delete_recurring"
    const val RecurringBottomSheetCancel = "recurring_bottom_sheet_cancel"
    const val RecurringBottomSheetDelete = "recurring_bottom_sheet_delete"

    // Enter Amount
    const val EnterAmountDescription = "enter_amount_description"
    const val EnterAmountTextField = "enter_amount_text_field"
    const val EnterAmountFrequency = "enter_amount_frequency"
    const val TabEnterAmountContinue = "tab_enter_amount_continue"
    /**
     * Adds the Int in decimal form, so 100 gives enter_amount_100; no case change is needed.
     */
    fun enterAmount(amount: Int) = "enter_amount_$amount"

    // Set Frequency
    const val SetFrequencyDescription = "set_frequency_description"
    const val TabSetFrequencyConfirm = "tab_set_frequency_confirm"
    /**
     * Lowercases the period's name(), so the identifier depends on the subtype only;
     * setFrequencyWeeklyOrMonthly adds the chosen day.
     */
    fun setFrequency(period: RecurringPeriod) = "set_frequency_${period.name().lowercase()}"

    /**
     * The result is a nullable String. Weekly and Monthly add the lowercased day text after their
     * subtype segment, while Daily and any other subtype give null, so callers must handle a
     * missing identifier.
     */
    fun setFrequencyWeeklyOrMonthly(recurringPeriod: RecurringPeriod) =
        when(recurringPeriod) {
            is RecurringPeriod.Weekly -> {
                "set_frequency_weekly_${
                    recurringPeriod.dayOfWeekText.lowercase()
                }"
            }
            is RecurringPeriod.Monthly -> {
                "set_frequency_monthly_${
                    recurringPeriod.dayOfMonthText.lowercase()
                }"
            }
            else -> null
        }

    // Order Recurring Preview
    const val TabCreateNew = "tab_create_new"
    const val OrderRecurringPreviewDescription = "order_recurring_preview_description"
    const val OrderRecurringPreviewAmount = "order_recurring_preview_amount"
    const val OrderRecurringPreviewAmountValue = "order_recurring_preview_amount_value"
    const val OrderRecurringPreviewFrequency = "order_recurring_preview_frequency"
    const val OrderRecurringPreviewFrequencyValue = "order_recurring_preview_frequency_value"
    const val OrderRecurringPreviewBuyConfirm = "order_recurring_preview_buy_confirm"
}
