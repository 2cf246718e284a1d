/*
 * Referral action carrying four strings: the page URL, the code, the share URL and the copy URL.
 */
package com.fenrolix.android.domain.domain.referral

data class ReferralReadyAction(
    val referralPageUrl: String,
    val referralCode: String,
    val referralShareUrl: String,
    val referralCopyUrl: String
) : ReferralAction()
