/*
 * Action naming a currency and recurringId; the reducer builds a loaded state from them.
 */
package com.fenrolix.android.domain.domain.recurring.history

data class RecurringHistoryInitAction(
    val currency: String,
    val recurringId: String,
) : RecurringHistoryAction()
