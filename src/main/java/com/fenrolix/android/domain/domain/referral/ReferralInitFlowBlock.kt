/*
 * Builds the referral screen's ready state from the user's referral code. The code is fetched once
 * and reused for both the share URL and the copy URL, which differ only in their ReferralType. The
 * page URL does not take the code. All three URLs are derived from the device helper and remote
 * config.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.entities.referral.referrer.ReferralType
import com.fenrolix.core.common.getReferralCodeUrl
import com.fenrolix.core.common.getReferrerPageUrl
import kotlinx.coroutines.flow.FlowCollector

internal class ReferralInitFlowBlock(
    private val processor: ReferralActionProcessor,
) {
    suspend fun FlowCollector<ReferralReadyAction>.invoke() {
        // A single fetch keeps the emitted code and both code URLs built from the same value.
        val code = processor.authRepository.getReferralCode()
        emit(
            ReferralReadyAction(
                referralPageUrl = getReferrerPageUrl(
                    deviceHelper = processor.deviceHelper,
                    remoteConfigRepository = processor.remoteConfigRepository,
                ),
                referralCode = code,
                referralShareUrl = getReferralCodeUrl(
                    code = code,
                    type = ReferralType.SHARE,
                    deviceHelper = processor.deviceHelper,
                    remoteConfigRepository = processor.remoteConfigRepository,
                ),
                referralCopyUrl = getReferralCodeUrl(
                    code = code,
                    type = ReferralType.COPY,
                    deviceHelper = processor.deviceHelper,
                    remoteConfigRepository = processor.remoteConfigRepository,
                ),
            ),
        )
    }
}
