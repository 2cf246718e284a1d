/*
 * Holds only the history currency picked while no EarnLoadedState exists.
 */
package com.fenrolix.android.domain.domain.earn

internal data class EarnSelectedCurrencyInHistoryChangedState(
    val selectedCurrencyInHistory: String
) : EarnState()
