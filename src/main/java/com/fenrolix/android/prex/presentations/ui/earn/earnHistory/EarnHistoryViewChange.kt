/*
 * Marker values emitted on dataProvider when the selected year or currency changes.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory

import androidx.compose.runtime.Immutable

object EarnHistoryViewChange {

    @Immutable
    data object YearSelected

    @Immutable
    data object CurrencySelected

}
