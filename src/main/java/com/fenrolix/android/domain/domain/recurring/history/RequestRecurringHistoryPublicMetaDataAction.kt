/*
 * Request action with a currency and recurringId; the reducer leaves state unchanged for it.
 */
package com.fenrolix.android.domain.domain.recurring.history

data class RequestRecurringHistoryPublicMetaDataAction(
    val currency: String,
    val recurringId: String,
) : RecurringHistoryAction()
