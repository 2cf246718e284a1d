/*
 * Describes one holding as read-only properties that pair display strings with numeric PrexNumber
 * values, such as quantity in quote currency.
 */
package com.fenrolix.android.prex.presentations.ui.holdings

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.ext.PnlStatus

interface HoldingItem {
  val iconUrl: String

  val symbolFullText: String

  val currencyVO : CurrencyVO

  val currencyName: String

  val qty: String

  val qtyInQuoteCurrencyText : String

  val qtyInQuoteCurrency: PrexNumber

  val qtyInSymbol : PrexNumber

  val holdingPnLStatus: PnlStatus

  val pnlPercent : PrexNumber

  val leftButtonText : String

  /**
   * Nullable, while qtyInAvailableText is not, so text must exist even without a number.
   */
  val qtyInAvailable: PrexNumber?

  val qtyInAvailableText: String

  val isUSDTCurrent: Boolean
}
