/*
 * Carries the referral owner's nickname and earnings as strings, and maps them to a
 * ReferralParticipateResponse. Only the amount is converted, with toPrexNumber; the nickname and
 * currency pass through unchanged.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.referral.socialReferral.ReferralParticipateResponse
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class ReferralParticipateDTO(
    val ownerNickname: String,
    val ownerEarnedAmount: String,
    val ownerEarnedCurrency: String
){
    fun toVO(): ReferralParticipateResponse{
        return ReferralParticipateResponse(
            ownerNickname = ownerNickname,
            ownerEarnedAmount = ownerEarnedAmount.toPrexNumber(),
            ownerEarnedCurrency = ownerEarnedCurrency
        )
    }
}
