/*
 * Builds identifier strings for open rows, turning a zero-based index into one-based, so index 0
 * gives "open_no1_...".
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

object Accessibility {
    fun openTickerNo1(index: Int, ticker: String) = "open_no${index+1}_ticker_no1_$ticker"
    fun openCurrentPriceValue(index: Int) = "open_no${index+1}_current_price_value"
}
