/*
 * Carries the currency code, period and amount that toRequestVO copies out of an
 * AddRecurringPreviewVO.
 */
package com.fenrolix.android.entities.recurring.add

import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class AddRecurringRequestVO(
    val currency: String,
    val period: RecurringPeriod,
    val amount: PrexNumber,
)
