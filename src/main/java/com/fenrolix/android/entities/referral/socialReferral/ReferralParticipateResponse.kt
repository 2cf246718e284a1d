/*
 * Referral owner's nickname and earnings, as amount and currency, returned on participating.
 */
package com.fenrolix.android.entities.referral.socialReferral

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ReferralParticipateResponse(
    val ownerNickname: String,
    val ownerEarnedAmount: PrexNumber,
    val ownerEarnedCurrency: String,
)
