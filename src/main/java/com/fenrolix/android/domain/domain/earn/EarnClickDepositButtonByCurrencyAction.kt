/*
 * Carries what a handler needs when the deposit button is clicked for one currency: the currency,
 * the earn overview, the user's KYC status and block entries.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.earn.EarnOverviewVO

data class EarnClickDepositButtonByCurrencyAction(
    val currency: String,
    val earnOverviewVO: EarnOverviewVO,
    val userKycStatus : UserKycStatusVO,
    val userBlockInfo : List<UserBlockVO>,
) : EarnAction()
