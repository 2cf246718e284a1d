/*
 * Has the same body as HoldingsAssetsFirstClick: each invoke sends the stored index, the item's
 * currency and its two quantities to clickCurrency.
 */
package com.fenrolix.android.prex.presentations.ui.asset

internal class HoldingsAssetsSecondClick(private val userAction: AssetUserAction, private val index: Int, private val item: AssetItem) : Function0<Unit> {
    override fun invoke() {
        userAction.clickCurrency(index, item.currencyVO, item.qtyInSymbol, item.qtyInQuoteCurrency)
    }
}
