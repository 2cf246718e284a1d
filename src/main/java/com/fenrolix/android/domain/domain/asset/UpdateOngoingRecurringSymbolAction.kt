/*
 * Asset action that carries the list of ongoing recurring symbol strings.
 */
package com.fenrolix.android.domain.domain.asset

data class UpdateOngoingRecurringSymbolAction(
    val ongoingSymbols: List<String>,
) : AssetAction()
