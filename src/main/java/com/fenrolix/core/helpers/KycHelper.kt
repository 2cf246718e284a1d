/*
 * Opens a KYC client for a target level with a token, and passes the resulting level and its
 * status back through onResult.
 */
package com.fenrolix.core.helpers

import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus

interface KycHelper {
    fun openKycClient(
        analyticsHelper: AnalyticsHelper,
        level: KYCLevel,
        token: String,
        onResult: (currentLevel: KYCLevel, levelStatus: KYCLevelStatus) -> Unit
    )
}
