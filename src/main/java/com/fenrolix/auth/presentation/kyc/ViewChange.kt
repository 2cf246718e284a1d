/*
 * Holds the page-only change that passes a verification level and status to its reducer.
 */
package com.fenrolix.auth.presentation.kyc

import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus

object ViewChange {
    data class KycVerified(val level: KYCLevel, val status: KYCLevelStatus)
}
