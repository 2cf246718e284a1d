/*
 * Earn action bundling PrexNumber figures with button text: usdtBalance and expectedNextEarnings
 * may be null, while baseAprPercent, extraAprPercent and cumulativeUsdt may not.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ClickDepositOnEarnPage(
    val usdtBalance: PrexNumber?,
    val baseAprPercent: PrexNumber,
    val extraAprPercent: PrexNumber,
    val expectedNextEarnings: PrexNumber?,
    val cumulativeUsdt: PrexNumber,
    val buttonText: String
) : EarnAction()
