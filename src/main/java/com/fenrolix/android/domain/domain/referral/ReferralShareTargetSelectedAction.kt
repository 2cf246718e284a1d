/*
 * Action carrying a share-target string; the reducer leaves state unchanged.
 */
package com.fenrolix.android.domain.domain.referral

data class ReferralShareTargetSelectedAction(
    val targetInfo: String,
) : ReferralAction()
