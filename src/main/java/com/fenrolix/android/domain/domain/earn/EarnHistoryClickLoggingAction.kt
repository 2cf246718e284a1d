/*
 * An EarnAction for an earn-history click that carries cumulative earnings, plus estimated
 * earnings and a USDT balance that may be null.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class EarnHistoryClickLoggingAction(
    val cumulativeEarnings: PrexNumber,
    val estimatedEarnings: PrexNumber?,
    val usdtBalance: PrexNumber?,
) : EarnAction()
