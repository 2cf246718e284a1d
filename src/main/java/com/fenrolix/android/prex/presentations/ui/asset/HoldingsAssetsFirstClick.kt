/*
 * A no-argument click callback that sends the stored index, the item's currency and both its
 * quantities to clickCurrency on the stored action handler.
 */
package com.fenrolix.android.prex.presentations.ui.asset

internal class HoldingsAssetsFirstClick(private val userAction: AssetUserAction, private val index: Int, private val item: AssetItem) : Function0<Unit> {
    override fun invoke() {
        userAction.clickCurrency(index, item.currencyVO, item.qtyInSymbol, item.qtyInQuoteCurrency)
    }
}
