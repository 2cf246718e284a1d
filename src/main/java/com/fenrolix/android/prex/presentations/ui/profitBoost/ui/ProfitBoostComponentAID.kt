package com.fenrolix.android.prex.presentations.ui.profitBoost.ui

/**
 * AIDs for the profit-boost modal.
 */
object ProfitBoostComponentAID {
    const val X_ICON = "x_icon"

    /**
     * The index is appended without padding or separator, e.g. openCurrency(2) gives
     * "open_currency_no2".
     */
    fun openCurrency(index: Int) = "open_currency_no$index"
}
