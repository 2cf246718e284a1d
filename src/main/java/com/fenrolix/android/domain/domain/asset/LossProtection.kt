/*
 * Builds the loss-protection data behind two guards. It waits for the availability flag, then
 * calls the user's first-KYC activation check with a 73-hour window, and only then queries the
 * user repository. A false guard or a thrown repository call yields LossProtectionVO.empty.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.auth.firstKycActivatedInLastOrNotYet
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import kotlinx.coroutines.Deferred
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun AssetActionProcessor.lossProtection(
    lossProtectionAvailableDeferred: Deferred<Boolean>,
    action: RequestAssetInfoAction,
): LossProtectionVO {
    // Awaiting suspends until the caller's deferred completes, so the flag lookup can start before
    // this call.
    if (!lossProtectionAvailableDeferred.await()) return LossProtectionVO.empty
    if (!(action.user.firstKycActivatedInLastOrNotYet(73.toDuration(DurationUnit.HOURS)))) return LossProtectionVO.empty
    return runCatching {
        userRepository.getLossProtection()
    }.getOrDefault(LossProtectionVO.empty)
}
