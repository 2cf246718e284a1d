/*
 * Wraps the chosen PnLHistoryTab as a PnLHistoryAction subtype.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.entities.history.PnLHistoryTab

data class ClickPnlHistoryTab(val pnLHistoryTab: PnLHistoryTab): PnLHistoryAction()
