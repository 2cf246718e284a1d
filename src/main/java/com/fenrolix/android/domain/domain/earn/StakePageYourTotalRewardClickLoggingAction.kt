/*
 * Bundles a symbol with multipliedBy and yourTotalRewardAmountText, both PrexNumber values, into
 * one EarnAction.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class StakePageYourTotalRewardClickLoggingAction(val symbol: String, val multipliedBy: PrexNumber, val yourTotalRewardAmountText: PrexNumber): EarnAction()
