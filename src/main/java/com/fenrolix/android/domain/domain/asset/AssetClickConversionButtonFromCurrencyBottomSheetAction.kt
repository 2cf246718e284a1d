/*
 * Holds the same three gate flags as the plain conversion click, plus the chosen currency and its
 * quantity in symbol and quote currency.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class AssetClickConversionButtonFromCurrencyBottomSheetAction(
  val isConversionBlocked: Boolean,
  val isBeforeKyc: Boolean,
  val isKycResubmissionRequired: Boolean,
  val currency: CurrencyVO,
  val qtyInSymbol: PrexNumber,
  val qtyInQuoteCurrency: PrexNumber,
) : AssetAction()
