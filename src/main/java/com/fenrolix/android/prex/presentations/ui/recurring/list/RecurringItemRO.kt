package com.fenrolix.android.prex.presentations.ui.recurring.list

import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * RecurringItem shows usdtAmount and frequencyDescription as preformatted text; it never reads
 * amount or period.
 */
data class RecurringItemRO(
    val recurringId: String,
    val symbolImageUrl: String,
    val currency: String,
    val currencyEnglishName: String,
    val amount: PrexNumber,
    val period: RecurringPeriod,
    val usdtAmount: String,
    val frequencyDescription: String
)
