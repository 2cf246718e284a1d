/*
 * Marks a history request in progress and remembers which tab made it.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.entities.history.PnLHistoryTab

data class PnLHistoryLoadingState(val pnLHistoryTab: PnLHistoryTab) : PnLHistoryState()
