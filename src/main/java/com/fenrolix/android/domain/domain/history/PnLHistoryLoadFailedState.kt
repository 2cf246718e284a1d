/*
 * Defines a PnLHistoryState variant holding the Throwable of a failed load, compared by value.
 */
package com.fenrolix.android.domain.domain.history

data class PnLHistoryLoadFailedState(val error: Throwable) : PnLHistoryState()
