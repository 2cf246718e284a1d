/*
 * Defines PnLHistoryInitState, a singleton PnLHistoryState that carries no data.
 */
package com.fenrolix.android.domain.domain.history

object PnLHistoryInitState : PnLHistoryState()
