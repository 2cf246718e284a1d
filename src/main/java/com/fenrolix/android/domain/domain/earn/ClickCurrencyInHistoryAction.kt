/*
 * Earn action carrying one currency string, which alone decides its data class equality.
 */
package com.fenrolix.android.domain.domain.earn

data class ClickCurrencyInHistoryAction(
    val currency: String
) : EarnAction()
