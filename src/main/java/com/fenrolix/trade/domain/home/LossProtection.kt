/*
 * Returns loss protection data only when the feature is available and the user passes the
 * firstKycActivatedInLastOrNotYet check with a 73-hour window; otherwise it returns the empty
 * value.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.auth.firstKycActivatedInLastOrNotYet
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.core.repository.UserRepository
import kotlin.time.Duration.Companion.hours

suspend fun requestLossProtection(
    lossProtectionAvailable: Boolean,
    action: RequestTradeHomePrivateMetadataAction,
    userRepository: UserRepository
): LossProtectionVO {
    if (!lossProtectionAvailable) {
        return LossProtectionVO.empty
    }
    
    val firstKycActivatedInLastOrNotYet = action.user.firstKycActivatedInLastOrNotYet(73.hours)
    
    if (!firstKycActivatedInLastOrNotYet) {
        return LossProtectionVO.empty
    }
    
    // Any exception from the repository call becomes the empty value instead of propagating to the
    // caller.
    return runCatching {
        userRepository.getLossProtection()
    }.getOrElse {
        LossProtectionVO.empty
    }
}
