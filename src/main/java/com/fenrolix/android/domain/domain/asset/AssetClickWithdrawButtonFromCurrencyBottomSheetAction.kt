/*
 * Carries the withdrawal-blocking flags of AssetClickWithdrawButtonAction plus the chosen
 * CurrencyVO and its quantity in symbol and in quote currency.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlin.Pair
import kotlinx.datetime.Instant

/**
 * The security pair defaults to false with no Instant and isFromOrder defaults to false, so
 * callers may omit both.
 */
data class AssetClickWithdrawButtonFromCurrencyBottomSheetAction(
    val isWithdrawalBlockedFirstDeposit: Boolean,
    val isWithdrawalBlocked2fa: Boolean,
    val isWithdrawalBlocked: Boolean,
    val isWithdrawalBlockDueToSecurityIssue: Pair<Boolean, Instant?> = Pair(false, null),
    val isBeforeKyc: Boolean,
    val isKycResubmissionRequired: Boolean,
    val currency: CurrencyVO,
    val qtyInSymbol: PrexNumber,
    val qtyInQuoteCurrency: PrexNumber,
    val isFromOrder: Boolean = false
): AssetAction()
