/*
 * EarnAction carrying just the symbol string for a become-VIP click log.
 */
package com.fenrolix.android.domain.domain.earn

data class StakeBecomeVipClickLoggingAction(
    val symbol: String,
) : EarnAction()
