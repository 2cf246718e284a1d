/*
 * Holds the test-tag strings for the add-stake screen's elements, and builds the tag for each
 * percent button from its value; the percent item composable applies these tags through
 * Modifier.taid.
 */
package com.fenrolix.android.prex.presentations.ui.addStake

@Suppress("PropertyName")
object AddStakeAID {
    const val btmsTabDeposit = "btms_tab_deposit"
    const val btmsTabConvert = "btms_tab_convert"


    const val tabAddCrypto = "tab_add_crypto"
    const val tabAddCryptoButton = "tab_add_crypto_button"

    const val earnStakingPopupHeadline = "earn_staking_popup_headline"
    const val earnStakingPopupLimitAmountText = "earn_staking_popup_limit_amount_text"
    const val earnStakingPopupAmountInputText = "earn_staking_popup_amount_input_text"
    const val earnStakingPopupAvailableAmountText = "earn_staking_popup_available_amount_text"

    const val earnStakingPopupFeedbackText = "earn_staking_popup_feedback_text"
    const val earnStakingPopupConfirmBtn = "earn_staking_popup_confirm_btn"
    const val earnStakingPopupBackIcon = "back_icon"
    const val xIcon = "x_icon"
    /**
     * The percent text goes in verbatim, so "25" and "25.0" make different tags; the percent item
     * passes Float.toString, which gives "earn_staking_popup_percent_25.0_btn".
     */
    fun earnStakingPopupPercentBtn(percent: String): String = "earn_staking_popup_percent_${percent}_btn"
}
