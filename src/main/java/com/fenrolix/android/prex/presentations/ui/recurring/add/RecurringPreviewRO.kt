/*
 * Carries display-ready preview data for a new recurring entry.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import com.fenrolix.android.entities.recurring.RecurringPeriod

data class RecurringPreviewRO(
    val currencyName: String,
    val symbolImageUrl: String,
    val amount: String = "",
    val period: RecurringPeriod = RecurringPeriod.Unspecified,
    val isMerge: Boolean = false,
) {
    companion object {
        /**
         * Blank name and icon; amount empty, period Unspecified and isMerge false by default.
         */
        fun empty() = RecurringPreviewRO("", "")
    }
}
