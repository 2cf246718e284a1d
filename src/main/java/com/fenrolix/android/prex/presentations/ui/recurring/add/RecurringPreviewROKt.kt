/*
 * Converts the domain preview value into the display model field by field.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.recurring.add.AddRecurringPreviewVO
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit

fun AddRecurringPreviewVO.toRO(): RecurringPreviewRO = RecurringPreviewRO(
    currencyName = currencyVO.currency,
    symbolImageUrl = currencyVO.icon,
    amount = this.amount.toUsdtAmountString(roundingMode = false, suffix = PrexNumberUnit.USDT),
    period = this.period,
    isMerge = this.isMerge,
)
