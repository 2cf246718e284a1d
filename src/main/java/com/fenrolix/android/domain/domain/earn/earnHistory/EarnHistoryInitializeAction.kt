/*
 * Action carrying the currency list and an optional selected currency, null by default.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

data class EarnHistoryInitializeAction(
    val currencies: Array<String>,
    val selectedCurrency: String? = null,
) : EarnHistoryAction()
