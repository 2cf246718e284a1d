/*
 * Records the clicked currency row's listOrder position and its quantities in symbol and quote
 * currency.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class AssetClickCurrencyAction(
  val listOrder: Int,
  val currency: CurrencyVO,
  val qtyInSymbol: PrexNumber,
  val qtyInQuoteCurrency: PrexNumber,
) : AssetAction()
