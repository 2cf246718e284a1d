/*
 * Sends referral share text through the processor's shareHelper.
 */
package com.fenrolix.android.domain.domain.referral

internal class ReferralShareTextV2Sender (
    private val processor: ReferralActionProcessor,
    private val action: ReferralShareTextV2Action,
) {
      suspend fun send() {
        // Every literal ${code} in the remote-config template becomes action.code, then the share
        // URL follows on a new line.
        val message = processor.remoteConfigRepository.referralShareMessageV2()
            .replace("\${code}", action.code)
            .let { "$it\n${action.shareUrl}" }

          processor.shareHelper.shareText(message)
    }
}
