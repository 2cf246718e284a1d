/*
 * Converts VIP-related DTOs into view objects and fills missing fields with defaults: null amounts
 * become PrexNumber.ZERO, a null visibility flag becomes false, and null invite counts become 0L,
 * so the VOs never carry null for these fields.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.EarnedVIPBenefitDTO
import com.fenrolix.android.domain.data.repositories.dto.MissedVIPBenefitDTO
import com.fenrolix.android.entities.UserVIPTrialReferrer
import com.fenrolix.android.entities.auth.UserVIPReferrerVO
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

// === DTO -> VO ===
internal fun MissedVIPBenefitDTO.toVO(): NudgeVO.MissedVIPBenefitsNudgeVO {
	// A null totalMissedAmount falls to the elvis operator, while a present one is converted with
	// ZERO passed as the argument to toPrexNumber.
	return NudgeVO.MissedVIPBenefitsNudgeVO(
		amount = totalMissedAmount?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO,
		isShow = visible ?: false,
	)
}

internal fun EarnedVIPBenefitDTO.toVO(): NudgeVO.ReceivedVIPBenefitsNudgeVO {
	// Unlike the missed-benefit nudge, this VO gets no visibility flag, only the amount.
	return NudgeVO.ReceivedVIPBenefitsNudgeVO(
		amount = totalBenefitAmount?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO
	)
}

// === Get.OutputDto -> VO  ===
fun UserVIPTrialReferrer.Get.OutputDto.toVO(): UserVIPReferrerVO =
	UserVIPReferrerVO(
		canInvite = canInvite.orFalse(),
		inviteQuote = inviteQuote?.toLong() ?: 0L,
		inviteUsage = inviteUsage?.toLong() ?: 0L,
	)
