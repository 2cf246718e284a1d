/*
 * Builds a red-dot VO by mapping each string to a category. Unknown or null strings become
 * INVALID, and null lists stay null.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.redDot.RedDotCategoryVO
import com.fenrolix.android.entities.redDot.RedDotResponseVO

fun RedDotDTO.toVO() = RedDotResponseVO(
    mobileTargets = this.mobileTargets?.map{ it.targetVO() },
    markets = this.markets?.map { it.targetVO() }
)

private fun String?.targetVO() = when(this){
    "REWARD_HUB" -> RedDotCategoryVO.REWARD_HUB
    "SOCIAL_FEED" -> RedDotCategoryVO.SOCIAL_FEED
    "ECONOMIC_EVENTS" -> RedDotCategoryVO.ECONOMIC_EVENTS
    else -> RedDotCategoryVO.INVALID
}
