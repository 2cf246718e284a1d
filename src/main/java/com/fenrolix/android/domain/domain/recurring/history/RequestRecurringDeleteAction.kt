/*
 * Action naming a currency and recurringId to delete; the reducer leaves state unchanged.
 */
package com.fenrolix.android.domain.domain.recurring.history

data class RequestRecurringDeleteAction(
    val currency: String,
    val recurringId: String,
) : RecurringHistoryAction()
