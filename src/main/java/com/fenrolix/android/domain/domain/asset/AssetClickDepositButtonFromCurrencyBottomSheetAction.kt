/*
 * Holds what a click on the deposit button in the currency bottom sheet carries: three deposit and
 * KYC flags, the CurrencyVO, and its quantity in the symbol and in the quote currency.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class AssetClickDepositButtonFromCurrencyBottomSheetAction(
    val isDepositBlocked: Boolean,
    val isBeforeKyc: Boolean,
    val isKycResubmissionRequired: Boolean,
    val currency: CurrencyVO,
    val qtyInSymbol: PrexNumber,
    val qtyInQuoteCurrency: PrexNumber
): AssetAction()
