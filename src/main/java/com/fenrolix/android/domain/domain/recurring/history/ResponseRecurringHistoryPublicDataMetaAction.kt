package com.fenrolix.android.domain.domain.recurring.history

import com.fenrolix.android.entities.recurring.history.RecurringHistoryVO

/**
 * Carries the fetched history. It is stored only while the state is loaded for its recurringId.
 */
data class ResponseRecurringHistoryPublicDataMetaAction(
    val historyVO: RecurringHistoryVO,
) : RecurringHistoryAction()
