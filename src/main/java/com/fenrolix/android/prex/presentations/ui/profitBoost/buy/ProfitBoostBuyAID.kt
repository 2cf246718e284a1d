/*
 * Gathers fixed string identifiers for two groups of elements, the pay-to-activate controls and
 * values and the profit new gains controls and values, in one object so that every use refers to
 * the same spelling.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.buy

object ProfitBoostBuyAID {

    /**
     * Being const, each value is inlined at compile time and can serve as an annotation argument.
     */
    const val ButtonCancel = "button_pay_to_activate_cancel"

    const val PayToActivatePriceValue = "pay_to_activate_price_value"
    const val PayToActivateFinalPaymentAmountValue = "pay_to_activate_final_payment_amount_value"
    const val PayToActivateDiscountAmountValue = "pay_to_activate_discount_amount_value"
    const val PayToActivateCheckBox = "pay_to_activate_checkbox"
    const val ButtonPayNow = "button_pay_to_activate_pay_now"

    const val ButtonProfitNewGainsContinuePayment = "button_profit_new_gains_continue_payment"
    const val ButtonProfitNewGainsAboutProfit = "button_profit_new_gains_about_profit"
    const val ProfitNewGainsRemainingBoostValue = "profit_new_gains_remaining_boost_value"
    const val ProfitNewGainsBenefitValue = "profit_new_gains_benefit_value"
    const val ProfitNewGainsDurationValue = "profit_new_gains_duration_value"
    const val ProfitNewGainsToolTip = "profit_new_gains_tool_tip"
}
