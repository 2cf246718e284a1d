/*
 * A PnL history state value holding one PnLHistoryTab and nothing else.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.entities.history.PnLHistoryTab

data class PnlHistoryTabChangedState(
    val pnLHistoryTab: PnLHistoryTab,
) : PnLHistoryState()
