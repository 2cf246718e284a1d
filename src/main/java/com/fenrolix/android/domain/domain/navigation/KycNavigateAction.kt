/*
 * NavigateAction bundling a KYC level, a token and a (KYCLevel, KYCLevelStatus) callback; data
 * class equality compares that lambda by reference.
 */
package com.fenrolix.android.domain.domain.navigation

import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus
import com.fenrolix.android.entities.auth.kyc.KycTokenResultVO

data class KycNavigateAction(
    val level: KYCLevel,
    val token: KycTokenResultVO,
    val onSuccessTerminateAction: (KYCLevel, KYCLevelStatus) -> Unit,
) : NavigateAction()
