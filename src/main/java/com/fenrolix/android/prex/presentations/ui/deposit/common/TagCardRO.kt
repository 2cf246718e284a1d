/*
 * Immutable display state for a tag card: two flags plus a currency.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

data class TagCardRO(
    val showPlaceHolder: Boolean,
    val isFailedToLoadAddress: Boolean,
    val currency: String,
) {
    companion object {
        /**
         * Default state shows the placeholder, reports no load failure and leaves currency blank.
         */
        val empty = TagCardRO(
            showPlaceHolder = true,
            isFailedToLoadAddress = false,
            currency = "",
        )
    }
}
