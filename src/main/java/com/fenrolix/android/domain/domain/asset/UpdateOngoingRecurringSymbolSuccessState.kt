/*
 * Asset state that holds the ongoing recurring symbol list after an update.
 */
package com.fenrolix.android.domain.domain.asset

data class UpdateOngoingRecurringSymbolSuccessState(
    val ongoingSymbols: List<String>,
) : AssetState()
