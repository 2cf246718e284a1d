/*
 * Declares how a caller opens the KYC page for a level using its token result, and receives a
 * level and status back through the callback.
 */
package com.fenrolix.auth.kyc.router

import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus
import com.fenrolix.android.entities.auth.kyc.KycTokenResultVO

interface KycRouter {
    fun routeKycPage(
        level: KYCLevel,
        tokenResult: KycTokenResultVO,
        onResult: (
            level: KYCLevel,
            KYCLevelStatus,
        ) -> Unit,
    )
}
