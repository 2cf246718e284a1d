/*
 * Holds the display-ready data for one recurring-list row, built by toItemRO from a
 * RecurringItemVO and its CurrencyVO. The raw amount and period are kept next to their
 * preformatted strings.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.list

import androidx.compose.runtime.Immutable
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.entities.recurring.list.RecurringItemVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.prex.presentations.ui.recurring.getFrequencyDescription

/**
 * RecurringItem shows amountString and targetCyclesString as preformatted text; it never reads
 * amount or period.
 */
@Immutable
data class RecurringItemRO(
    val itemId: String,
    val icon: String,
    val currency: String,
    val currencyName: String,
    val amount: PrexNumber,
    val period: RecurringPeriod,
    val amountString: String,
    val targetCyclesString: String,
)

/**
 * Icon, currency code and name come from currencyVO, not from the item. The caller must pass the
 * CurrencyVO for this item's currency, since nothing here checks that they match. Both display
 * strings are computed once, during mapping. If the amount or period changes, a new object must be
 * built for the text to change.
 */
internal fun RecurringItemVO.toItemRO(currencyVO: CurrencyVO): RecurringItemRO {
    return RecurringItemRO(
        itemId = this.itemId,
        icon = currencyVO.icon,
        currency = currencyVO.currency,
        currencyName = currencyVO.englishName,
        amount = this.amount,
        period = this.period,
        amountString = this.amount.toUsdtAmountString(roundingMode = false, suffix = PrexNumberUnit.USDT),
        targetCyclesString = this.period.getFrequencyDescription()
    )
}
