package com.fenrolix.android.domain.domain.history

/**
 * Ends a history load that failed with an HTTP error; the reducer keeps the error in
 * PnLHistoryLoadFailedState.
 */
data class RequestPnlHistoryFailedAction(
    val error: Throwable,
) : PnLHistoryAction()
