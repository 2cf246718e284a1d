/*
 * Declares the callbacks for user actions in an asset bottom sheet. The four action clicks all
 * take the same currency, ticker and value. The average-cost methods open the sheet with plain
 * strings, close it without arguments, and update it with a PrexNumber cost.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.entities.asset.RecurringBuyNudgeCategory
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface AssetBottomSheetController {
    fun clickDepositButton(currency: CurrencyVO, ticker: PrexNumber, value: PrexNumber)
    fun clickWithdrawButton(currency: CurrencyVO, ticker: PrexNumber, value: PrexNumber)
    fun clickConversionButton(currency: CurrencyVO, ticker: PrexNumber, value: PrexNumber)
    fun clickRecurringButton(currency: CurrencyVO, ticker: PrexNumber, value: PrexNumber)
    fun checkRecurringBuyNudgeAction(category: RecurringBuyNudgeCategory)
    fun clickOpenAverageCostBottomSheet(ticker: String, value: String)
    fun clickCloseAverageCostBottomSheet()
    fun clickAverageCostUpdate(ticker: String, value: String, averageCost: PrexNumber)
}
