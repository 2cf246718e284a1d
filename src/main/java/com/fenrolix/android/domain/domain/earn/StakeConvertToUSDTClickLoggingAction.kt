/*
 * EarnAction carrying just the symbol string for a convert-to-USDT click log.
 */
package com.fenrolix.android.domain.domain.earn

data class StakeConvertToUSDTClickLoggingAction(
    val symbol: String,
) : EarnAction()
