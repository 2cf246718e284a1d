/*
 * Chooses which badge a currency carries for a selection mode: a DepositAPR when the mode is
 * DEPOSIT and the APR is positive, a Withdrawal text when the mode is WITHDRAWAL and the
 * currency's badge string is non-empty, and None otherwise. isNone lets callers test for the
 * no-badge case without a type check.
 */
package com.fenrolix.android.entities.selectAsset

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.selectAsset.SelectAssetType.DEPOSIT
import com.fenrolix.android.entities.selectAsset.SelectAssetType.WITHDRAWAL
import com.fenrolix.android.kotlinUtils.number.PrexNumber

sealed class CurrencyBadgeType {
    val isNone
        get() = this is None
    data class DepositAPR(
        val apr: PrexNumber,
    ) : CurrencyBadgeType()
    data class Withdrawal(
        val text: String,
    ) : CurrencyBadgeType()
    data object None : CurrencyBadgeType()

    companion object {
        /**
         * Every other mode, including the conversions, gives None, and so does DEPOSIT with an APR
         * of zero, even when a withdrawal string exists.
         */
        fun getBadgeType(type: SelectAssetType, currency: CurrencyVO, apr: PrexNumber): CurrencyBadgeType {
            return when {
                type == DEPOSIT && apr.isPositive -> DepositAPR(apr)
                type == WITHDRAWAL && currency.withdrawalBadgeString.isNotEmpty() -> Withdrawal(currency.withdrawalBadgeString)
                else -> None
            }
        }
    }
}
