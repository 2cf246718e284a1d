/*
 * Shares the remote-configured referral message with the action's URL appended on the next line.
 */
package com.fenrolix.android.domain.domain.referral

internal suspend fun ReferralActionProcessor.shareReferralText(action: ReferralShareTextAction) {
    val message = remoteConfigRepository.referralShareMessage()
    shareHelper.shareText("$message\n${action.shareUrl}")
}
