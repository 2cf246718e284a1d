/*
 * One history entry for a recurring: amount, quantity and the moment it occurred.
 */
package com.fenrolix.android.entities.recurring.history

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class RecurringHistoryItemVO(
    val amount: PrexNumber,
    val qty: PrexNumber,
    val timestamp: Instant,
)
