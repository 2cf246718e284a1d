/*
 * Built from KycNavigateAction, holding its level, the token's string and its callback unchanged.
 */
package com.fenrolix.android.domain.domain.navigation

import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus

data class NavigateKycPageState(
    val progressKycLevel: KYCLevel,
    val kycToken: String,
    val onSuccessTerminateAction: (KYCLevel, KYCLevelStatus) -> Unit,
) : NavigateState()
