/*
 * Holds one recurring entry's id, repeat period and amount as a plain value.
 */
package com.fenrolix.android.entities.recurring.list

import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class RecurringItemVO(
    val itemId: String,
    val period: RecurringPeriod,
    val amount: PrexNumber,
)
