/*
 * Bundles multipliedBy and totalTradingVolume, both PrexNumber values, with a symbol into one
 * EarnAction.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class StakeTradingMultiplierClickLoggingAction(val multipliedBy: PrexNumber, val totalTradingVolume: PrexNumber, val symbol: String): EarnAction()
