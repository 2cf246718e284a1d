/*
 * Payload-free singleton action typed as a ReferralAction, so referral reducers receive it.
 */
package com.fenrolix.android.domain.domain.referral

data object RequestSocialReferralFailedAction: ReferralAction()
