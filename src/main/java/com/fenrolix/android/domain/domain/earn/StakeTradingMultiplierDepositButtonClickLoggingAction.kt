/*
 * A single EarnAction instance with no fields, so every use shares the same object.
 */
package com.fenrolix.android.domain.domain.earn

object StakeTradingMultiplierDepositButtonClickLoggingAction: EarnAction()
