/*
 * Maps a RecurringHistoryItemVO, plus a currency code and English name supplied by the caller,
 * into a HistoryItemRO of display-ready strings for HistoryItem.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.history

import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.recurring.history.RecurringHistoryItemVO
import com.fenrolix.android.kotlinUtils.datetime.formatMMMMddyyyy
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit

import java.math.RoundingMode

data class HistoryItemRO(
    val currency: String,
    val currencyEnglishName: String,
    val usdtAmount: String,
    val qtyInCurrency: String,
    val date: String
)

fun RecurringHistoryItemVO.toItemRO(
    currency: String,
    currencyEnglishName: String,
): HistoryItemRO {
    return HistoryItemRO(
        currency = currency,
        currencyEnglishName = currencyEnglishName,
        usdtAmount = this.amount.toUsdtAmountString(suffix = PrexNumberUnit.USDT),
        qtyInCurrency = this.qty.toString(
            8,
            roundingMode = RoundingMode.DOWN,
            unit = PrexNumberUnit.Custom(currency, true, true)
        ),
        date = timestamp.formatMMMMddyyyy()
    )
}
