/*
 * Immutable holder for four text fields and a placeholder flag; every field defaults to empty or
 * false.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.bottomsheet

data class CurrencyWarningBottomSheetRO(
    val title: String = "",
    val description: String = "",
    val currency: String = "",
    val network: String = "",
    val showPlaceholder: Boolean = false
) {
    companion object {
        /**
         * Shared instance with all default values.
         */
        val empty = CurrencyWarningBottomSheetRO()
    }
}
