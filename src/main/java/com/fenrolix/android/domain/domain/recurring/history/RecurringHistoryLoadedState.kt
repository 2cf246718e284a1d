/*
 * State for one opened recurring entry. historyVO starts as RecurringHistoryVO.empty() until a
 * response with the same recurringId replaces it through copy.
 */
package com.fenrolix.android.domain.domain.recurring.history

import com.fenrolix.android.entities.recurring.history.RecurringHistoryVO

data class RecurringHistoryLoadedState(
    val currency: String,
    val recurringId: String,
    val historyVO: RecurringHistoryVO = RecurringHistoryVO.empty(),
) : RecurringHistoryState()
